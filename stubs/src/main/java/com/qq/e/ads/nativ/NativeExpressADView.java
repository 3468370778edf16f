// Stand-in for the GDT (Tencent) SDK's express ad view: not the real SDK. Only its request id is
// read here: load gives a new one for a non-empty code id.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class NativeExpressADView extends FrameLayout {
    private final String codeId;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public NativeExpressADView(Context context, String codeId) {
        super(context);
        this.codeId = codeId;
    }

    public void load() {
        if (!TextUtils.isEmpty(codeId)) {
            extraInfo.put("request_id", UUID.randomUUID().toString());
        }
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
