package com.ixvitia.bms_customer.commons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round profile and executive pictures: the served circleimageview under the app's own name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    /**
     * The only constructor is the XML one, so the view is meant to be inflated from layouts.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
