package com.weltavel.huanxinji.view.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface CaptureCallback {
    void scanResult(Result rawResult, Bundle bundle);

    void scanError(Exception e);
}
