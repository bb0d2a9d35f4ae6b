// Stand-in for the CSJ ad SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdView;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private AdView view;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Rendering always succeeds at once in this stub, while CSJ renders the template
     * asynchronously and may call onRenderFail.
     */
    public void render() {
        view = new AdView(context, 0xFF1565C0, () -> listener.onAdShow(view, 1),
                () -> listener.onAdClicked(view, 1), () -> dislikeCallback.onSelected(0, "close", false));
        listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
    }

    public void destroy() {
        if (view != null) {
            view.destroy();
        }
    }
}
