// Stand-in for the xUtils library, written from the app's calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
	private int connectTimeout = 15000;
	private int soTimeout = 15000;
	private int retryCount;

	public void configTimeout(int timeout) {
		connectTimeout = timeout;
	}

	public void configSoTimeout(int timeout) {
		soTimeout = timeout;
	}

	public void configRequestRetryCount(int count) {
		retryCount = count;
	}

	public void send(HttpMethod method, String url, RequestCallBack<String> callBack) {
		send(method, url, null, callBack);
	}

	public void send(HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
		RequestParams body = method == HttpMethod.POST ? params : null;
		Thread worker = new Thread(() -> {
			Runnable done;
			for (int attempt = 0; ; attempt++) {
				try {
					done = request(method, url, body, callBack);
					break;
				} catch (Exception e) {
					if (attempt < retryCount) continue;
					done = () -> callBack.onFailure(new HttpException(e.toString(), e), e.toString());
					break;
				}
			}
			new Handler(Looper.getMainLooper()).post(done);
		});
		worker.setDaemon(true);
		worker.start();
	}

	private Runnable request(HttpMethod method, String url, RequestParams body, RequestCallBack<String> callBack) throws IOException {
		StringBuilder escaped = new StringBuilder();
		for (byte c : url.getBytes(StandardCharsets.UTF_8)) {
			// as Android's HTTP client does: spaces and non-ASCII characters go percent-encoded
			escaped.append(c > ' ' && c < 127 ? String.valueOf((char) c) : String.format("%%%02X", c & 0xff));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(escaped.toString()).openConnection();
		try {
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(soTimeout);
			conn.setRequestMethod(method.name());
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", body.getContentType());
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBody());
				}
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				String msg = code + " " + conn.getResponseMessage();
				return () -> callBack.onFailure(new HttpException(msg, null), msg);
			}
			try (InputStream in = conn.getInputStream()) {
				String result = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				return () -> callBack.onSuccess(new ResponseInfo<>(result));
			}
		} finally {
			conn.disconnect();
		}
	}
}
