/*
 * Shows orders as rows with an optional checkbox, a status label, staff, partner and store text,
 * two coloured prices and a thumbnail. Checkbox state lives in the static checkedByOrderNo map
 * keyed by order number, which every instance and OrderCheckListener share. The constructor resets
 * its orders to false, getView restores each box from the map, and the listener writes user
 * changes back. With selectAll set, binding a row marks every order in the list as checked.
 */
package com.weltavel.huanxinji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavel.huanxinji.R;
import com.weltavel.huanxinji.bean.Order;
import com.lidroid.xutils.BitmapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class OrderAdapter extends BaseAdapter {
    /**
     * Static, so selections outlive a single adapter and are shared by every instance. Orders with
     * the same order number share one entry.
     */
    public static Map<String, Boolean> checkedByOrderNo = new HashMap<>();
    private Context context;
    private List<Order> orders;
    /**
     * When true, each bind sets every order in the list to checked, so a single uncheck is
     * overwritten on the next redraw.
     */
    private boolean selectAll;
    private boolean showCheckBox;

    public OrderAdapter(List<Order> orders, Context context, boolean showCheckBox, boolean selectAll) {
        this.orders = orders;
        this.context = context;
        this.showCheckBox = showCheckBox;
        this.selectAll = selectAll;
        // Resets only this list's orders; entries left by other lists stay in the shared map.
        for (int i = 0; i < orders.size(); i++) {
            checkedByOrderNo.put(orders.get(i).getOrderNO(), Boolean.valueOf(false));
        }
    }

    public int getCount() {
        return this.orders.size();
    }

    public Object getItem(int position) {
        return this.orders.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder viewHolder;
        // Child views are looked up once per new row and kept in the holder set as its tag.
        if (convertView == null) {
            viewHolder = new OrderViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.orderinfo_layout, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cbCheckBox);
            viewHolder.orderNum = (TextView) convertView.findViewById(R.id.tvOrderNum);
            viewHolder.status = (TextView) convertView.findViewById(R.id.tvOrderStatus);
            viewHolder.models = (TextView) convertView.findViewById(R.id.tvPhoneType);
            viewHolder.manager = (TextView) convertView.findViewById(R.id.tvManager);
            viewHolder.friends = (TextView) convertView.findViewById(R.id.tvFriends);
            viewHolder.stores = (TextView) convertView.findViewById(R.id.tvStores);
            viewHolder.evaluatingPrice = (TextView) convertView.findViewById(R.id.tvEvaluatingPrice);
            viewHolder.recyclingPrice = (TextView) convertView.findViewById(R.id.tvRecyclingPrice);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.ivPhonePic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder) convertView.getTag();
        }
        Order order = this.orders.get(position);
        // A null order skips binding, so a recycled row keeps whatever it showed before.
        if (order != null) {
            if (this.showCheckBox) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            viewHolder.orderNum.setText(order.getOrderNO());
            // Maps the numeric status to a display label. The codes -2, -1 and 8 share one label,
            // and any code not listed shows a single space.
            switch (order.getOrderStatus()) {
                case -2:
                    viewHolder.status.setText("已结算");
                    break;
                case -1:
                    viewHolder.status.setText("已结算");
                    break;
                case 0:
                    viewHolder.status.setText("待处理");
                    break;
                case 1:
                    viewHolder.status.setText("取消订单");
                    break;
                case 2:
                    viewHolder.status.setText("已发货");
                    break;
                case 3:
                    viewHolder.status.setText("验机中");
                    break;
                case 4:
                    viewHolder.status.setText("首次终验合格");
                    break;
                case 5:
                    viewHolder.status.setText("误差订单");
                    break;
                case 6:
                    viewHolder.status.setText("二次终验合格");
                    break;
                case 7:
                    viewHolder.status.setText("二次终验失败");
                    break;
                case 8:
                    viewHolder.status.setText("已结算");
                    break;
                case 9:
                    viewHolder.status.setText("已结算成交价");
                    break;
                case 10:
                    viewHolder.status.setText("已结算佣金");
                    break;
                case 11:
                    viewHolder.status.setText("成交价结算中");
                    break;
                case 12:
                    viewHolder.status.setText("佣金结算中");
                    break;
                case 13:
                    viewHolder.status.setText("已确认");
                    break;
                default:
                    viewHolder.status.setText(" ");
                    break;
            }
            viewHolder.status.setTextColor(this.context.getResources().getColor(R.color.order_orange));
            viewHolder.models.setText(order.getModels());
            viewHolder.manager.setText("操作员:" + order.getRealName());
            viewHolder.manager.setTextColor(this.context.getResources().getColor(R.color.order_info));
            viewHolder.friends.setText("合作伙伴:" + order.getPartnerName());
            viewHolder.friends.setTextColor(this.context.getResources().getColor(R.color.order_info));
            viewHolder.stores.setText("门店:" + order.getStoreAddress());
            viewHolder.stores.setTextColor(this.context.getResources().getColor(R.color.order_info));
            String evaluateStr = "评估价:¥" + order.getEvaluatedPrice();
            SpannableString evaluateSpan = new SpannableString(evaluateStr);
            // The whole string is first made red. The next span recolors indices 0-3, the
            // four-character label, so only "¥" and the price stay red.
            evaluateSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, evaluateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            evaluateSpan.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.order_info)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.evaluatingPrice.setText(evaluateSpan);
            String recyclerStr = "回收价:¥" + order.getRealPrice();
            SpannableString recyclerSpan = new SpannableString(recyclerStr);
            // Same two-span colouring as the evaluate price. This label is also four characters,
            // so indices 0-3 again cover just the label.
            recyclerSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, recyclerStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            recyclerSpan.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.order_info)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.recyclingPrice.setText(recyclerSpan);
            // The no-photo drawable serves as both the loading and the failure placeholder. The
            // background set here is replaced by the border drawable later in this same bind.
            viewHolder.pic.setBackgroundResource(R.drawable.no_photo);
            BitmapUtils imageLoader = new BitmapUtils(this.context);
            imageLoader.configDefaultLoadingImage(this.context.getResources().getDrawable(R.drawable.no_photo));
            imageLoader.configDefaultLoadFailedImage(this.context.getResources().getDrawable(R.drawable.no_photo));
            // The thumbnail path uses the order's equipment id as both the directory and the file
            // name.
            imageLoader.display(viewHolder.pic,
					String.format("http://apiimg.tradein.example/upload/thumb/150x150/%d/%d.jpg", order.getEquipmentID(), order.getEquipmentID()));
            viewHolder.pic.setBackground(this.context.getResources().getDrawable(R.drawable.imageview_border));
            // Attached before the setChecked calls below, so those calls also reach
            // OrderCheckListener, which writes the same value back into the map.
            viewHolder.checkBox.setOnCheckedChangeListener(new OrderCheckListener(this,order));
            // An order not yet in the map, for example one added to the list after construction,
            // starts unchecked and is registered.
            if (checkedByOrderNo.containsKey(order.getOrderNO())) {
                // Marks every order in the list as checked in the shared map, so the restore step
                // below reads true for this row too.
                if (this.selectAll) {
                    for (int i = 0; i < this.orders.size(); i++) {
                        viewHolder.checkBox.setChecked(true);
                        checkedByOrderNo.put(this.orders.get(i).getOrderNO(), Boolean.valueOf(true));
                    }
                }
                // Restores the box from the map; rewriting the same value keeps the entry present.
                if (checkedByOrderNo.get(order.getOrderNO()).booleanValue()) {
                    viewHolder.checkBox.setChecked(true);
                    checkedByOrderNo.put(order.getOrderNO(), Boolean.valueOf(true));
                } else {
                    viewHolder.checkBox.setChecked(false);
                    checkedByOrderNo.put(order.getOrderNO(), Boolean.valueOf(false));
                }
            } else {
                viewHolder.checkBox.setChecked(false);
                checkedByOrderNo.put(order.getOrderNO(), Boolean.valueOf(false));
            }
        }
        return convertView;
    }

}
