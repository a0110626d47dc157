// Stand-in: the banner view of the ad SDK stand-ins in stubs/, a solid band with the word "Ad".
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fills parent width with at least 50 dp of height, density-scaled.
 */
public class AdBand extends TextView {
    public AdBand(Context context) {
        super(context);
        this.setText("Ad");
        this.setGravity(Gravity.CENTER);
        this.setTextColor(Color.WHITE);
        this.setBackgroundColor(0xFF37474F);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
