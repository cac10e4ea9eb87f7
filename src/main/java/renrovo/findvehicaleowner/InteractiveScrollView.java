/*
 * A plain ScrollView subclass with only the (Context, AttributeSet) constructor that layout
 * inflation calls; it adds no behaviour.
 */
package renrovo.findvehicaleowner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll container of content_detail2's rows.
 */
public class InteractiveScrollView extends ScrollView {
    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
