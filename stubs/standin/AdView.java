// Stand-in helper: the "AD" view of the ad SDK stand-ins; a long press is its close mark.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, int color, Runnable show, Runnable click, Runnable close) {
        super(context);
        setText("AD");
        setTextColor(Color.WHITE);
        setBackgroundColor(color);
        post(show); // runs once the view is in a window
        setOnClickListener(v -> click.run());
        setOnLongClickListener(v -> {
            close.run();
            return true;
        });
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup parent) {
            parent.removeView(this);
        }
    }
}
