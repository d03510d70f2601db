/*
 * Compound view that shows a label, a text and an optional tinted action image. The constructor
 * reads the XML attributes into fields, then inflates the child layout into itself.
 * onFinishInflate looks up the children and applies those fields, so the setters and getText
 * depend on it having run. The action image is shown and tinted only when a drawable exists, and
 * setActionListener needs that drawable to be set first.
 */
package com.telvelix.dmviews.info;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.text.NumberFormat;

import com.telvelix.pantanos.R;

import dmviews.DrawableUtils;

/**
 * View for displaying a label and a text, with an optional action image.
 */
public class DmInfoTextView extends RelativeLayout {

    protected TextView labelView, textView;
    protected String labelText, text;
    /**
     * -1 marks a size not given in XML; any other value is in pixels.
     */
    protected float labelSize = -1, textSize = -1;
    protected ImageView actionView;
    protected Drawable actionDrawable;

    /**
     * Constructor called by inflaters
     *
     * @param context inflatter context
     * @param attrs   the attributes of the XML tag that is inflating the view
     */
    public DmInfoTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflating, so the values already exist when onFinishInflate
        // applies them to the child views.
        readAttributes(context, attrs);
        inflateLayout(context);
    }


    private void inflateLayout(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.dm_info_text_view, this, true);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DmView, 0, 0);
        labelText = array.getString(R.styleable.DmView_dmLabel);
        text = array.getString(R.styleable.DmView_dmText);
        labelSize = array.getDimension(R.styleable.DmView_dmLabelSize, -1);
        textSize = array.getDimension(R.styleable.DmView_dmTextSize, -1);
        actionDrawable = array.getDrawable(R.styleable.DmView_dmActionDrawable);
        array.recycle();
    }

    private void applyActionDrawable() {
        if(actionDrawable != null) {
            actionView.setVisibility(View.VISIBLE);
            // State lists match from the top, and the empty set matches every state, so it must
            // stay last. Pressed or focused use the theme accent, and anything else uses the
            // label's current text color.
            ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_pressed},
                    {android.R.attr.state_focused},
                    {}},
                    new int[]{
                            DrawableUtils.getColorFromAttr(getContext(), R.attr.colorAccent),
                            DrawableUtils.getColorFromAttr(getContext(), R.attr.colorAccent),
                            labelView.getCurrentTextColor()});
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            Drawable wrappedDrawable = DrawableCompat.wrap(actionDrawable.mutate());
            DrawableCompat.setTintList(wrappedDrawable, colorStateList);
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
            actionView.setImageDrawable(wrappedDrawable);
        }
    }

    /**
     * @return displayed text
     */
    public String getText() {
        return textView.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        actionView = findViewById(R.id.dm_action_image);
        labelView = findViewById(R.id.dm_label);
        textView = findViewById(R.id.dm_text);
        labelView.setText(labelText);
        textView.setText(text);
        if (labelSize != -1) {
            // getDimension already returns pixels, so the size is applied in px to avoid a second
            // scaling.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        }
        if (textSize != -1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        applyActionDrawable();
    }

    /**
     * Set new drawable at runtime.
     *
     * @param actionDrawable drawable
     */
    public void setActionDrawable(Drawable actionDrawable) {
        this.actionDrawable = actionDrawable;
        applyActionDrawable();
    }

    /**
     * Listener for action.
     *
     * @param listener OnClickListener.onClick(View view)
     */
    public void setActionListener(OnClickListener listener) {
        // Without a drawable the action image is never made visible, so attaching a listener is
        // refused.
        if (actionDrawable != null) {
            actionView.setOnClickListener(listener);
        } else {
            throw new UnsupportedOperationException("actionDrawable cannot be null at this point!!!");
        }
    }

    /**
     * Set label.
     *
     * @param label label text
     */
    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * Set text to show.
     *
     * @param text text
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Set text to be formatted as a currency of the device locale.
     *
     * @param text price number
     */
    public void setTextAsCurrency(Float text) {
        if (text != null) {
            // Null is ignored and keeps the current text. Otherwise the default locale's currency
            // format is used, e.g. 12.5f becomes "$12.50" in a US English locale.
            setText(NumberFormat.getCurrencyInstance().format(text));
        }
    }
}
