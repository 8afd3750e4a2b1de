package com.weltavel.huanxinji.bean;

import com.weltavel.huanxinji.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One area row. ParentID 0 marks a province; any other value is the AreaID of its parent.
 */
public class Area {

	private int AreaID;
	private int ParentID;
	private String Title;
	
	/**   
	 * @Function: getAreaInfo 
	 * @Description: 把省份、城市、区县信息提取出来
	 * @param str json字符串
	 * @param provinceIds 省份名称对应ID
	 * @param cityIds 城市名称对应ID
	 * @param districtIds 区县名称对应ID
	 * @param arrProvince 省份集合
	 * @param arrCity 城市集合
	 * @param arrDistrict 区县集合
	 */
	public static void getAreaInfo(String str, Map<String, Integer> provinceIds,
			Map<String, Integer> cityIds, Map<String, Integer> districtIds,
			ArrayList<String> arrProvince, ArrayList<ArrayList<String>> arrCity,
			ArrayList<ArrayList<ArrayList<String>>> arrDistrict) {
		
		// Indexes line up across the lists: arrCity.get(p) holds the cities of arrProvince.get(p),
		// and arrDistrict.get(p).get(c) holds the districts of that city. For example, A(1,0),
		// B(2,1), C(3,2) gives [A], [[B]], [[[C]]].
		List<Area> areas = JsonUtil.getList(str, Area.class);
		
		// 获取province
		Area area = null;
		// 省份ID集合
		ArrayList<Integer> provinceListID = new ArrayList<Integer>();
		// 城市ID集合
		ArrayList<ArrayList<Integer>> cityListIDSet = new ArrayList<ArrayList<Integer>>();
		// 遍历json，找出省份ID
		for (int i = 0; i < areas.size(); i ++) {
			area = areas.get(i);
			if (area.getParentID() == 0) {	// ParentID为0
				// Titles are map keys, so a repeated title overwrites the earlier id.
				provinceIds.put(area.getTitle(), area.getAreaID());
				
				provinceListID.add(area.getAreaID());
				arrProvince.add(area.getTitle());
			}
		}
		
		// 获取所有城市信息
		for (int i : provinceListID) {
			ArrayList<String> temp = new ArrayList<String>();
			ArrayList<Integer> temp2 = new ArrayList<Integer>();
			// Each level rescans the whole list, so the work grows as parents times areas.
			for (int j = 0; j < areas.size(); j ++) {
				area = areas.get(j);
				
				if (area.getParentID() == i) {
					cityIds.put(area.getTitle(), area.getAreaID());
					
					temp2.add(area.getAreaID());
					
					temp.add(area.getTitle());
				}
			}
			// Empty lists are still added for parents with no children, so the indexes stay
			// aligned.
			cityListIDSet.add(temp2);
			
			arrCity.add(temp);
		}
		
		// 获取区县信息
		for (ArrayList<Integer> temp : cityListIDSet) {
			
			ArrayList<ArrayList<String>> districtHelper = new ArrayList<ArrayList<String>>();
			
			for (int i: temp) {
				
				ArrayList<String> districts = new ArrayList<String>();
				for (int j = 0; j < areas.size(); j ++) {
					area = areas.get(j);
					
					if (i == area.getParentID()) {
						districtIds.put(area.getTitle(), area.getAreaID());
						districts.add(area.getTitle());
					}
				}
				districtHelper.add(districts);
			}
			arrDistrict.add(districtHelper);
		}
	}

	public int getAreaID() {
		return AreaID;
	}
	public int getParentID() {
		return ParentID;
	}
	public String getTitle() {
		return Title;
	}
	public void setAreaID(int areaID) {
		AreaID = areaID;
	}
	public void setParentID(int parentID) {
		ParentID = parentID;
	}
	public void setTitle(String title) {
		Title = title;
	}
}
