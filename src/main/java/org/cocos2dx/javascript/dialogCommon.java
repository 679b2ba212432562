/*
 * A custom Dialog that inflates one layout and lets callers fill in a title, a message and up to
 * two buttons before showing it. init hides the title bar, content block, spacer and both buttons,
 * so each part appears only after its setter is called. String setters ignore null or empty text,
 * while resource-id setters always reveal their part. show() adjusts the button row by how many
 * buttons are visible, then recolors text by DialogType. onClick hands the dialog and its type to
 * the matching listener, or dismisses the dialog if no listener was set.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.herocoll.tppn.R;

public class dialogCommon extends Dialog implements View.OnClickListener {
    /**
     * Each listener stays null until its button setter is called; while it is null, clicking that
     * button just dismisses the dialog.
     */
    private PositiveClickListener positiveClickListener;
    private NegativeClickListener negativeClickListener;
    /**
     * Defaults to MESSAGE_DIALOG, which show() leaves with the layout's own colors.
     */
    private DialogType type=DialogType.MESSAGE_DIALOG;
    private RelativeLayout dialog_my_title_rl;
    private LinearLayout ll_my_btn;
    private View view_my_margin;
    private TextView my_dialog_title_to_tv,dialog_my_content_tv,negative_my_btn_tv,positive_my_btn_tv;
    private LinearLayout    dialog_my_content_ll;
    private View view;
    private Context mContext;

    /** 对话框类型 */
    public static enum DialogType {
        /** 退出dialog */
        EXIT_DIALOG,
        /**
         * The default type; show() applies no color changes for it.
         */
        MESSAGE_DIALOG,
        /** 拨打电话dialog */
        PHONE_DIALOG,
        /**
         * show() gives both buttons the color_3CC771 resource color.
         */
        CASH_PASSWORD,
        /** 蓝色肯定 */
        BLUE_POSITIVE;
    }

    /** 点击肯定按钮触发的监听 */
    public interface PositiveClickListener {
        /**
         * Receives the dialog itself, because the dialog does not dismiss when a listener is
         * present; the listener must call dismiss if it wants the dialog closed.
         */
        public void onConfirm(dialogCommon dialog, DialogType diaType);
    }
    /** 点击否定按钮触发的监听 */
    public interface NegativeClickListener {
        public void onCancel(dialogCommon dialog, DialogType diaType);
    }


    /**
     * Both constructors call init right away, so every setter can be used before show().
     */
    public dialogCommon(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public dialogCommon(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
    }

    private void init(){
        // Inflated with no parent and set as the whole dialog content; the fields below are all
        // looked up inside this view.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_abroad, null);
        setContentView(view);
        dialog_my_title_rl=view.findViewById(R.id.dialog_my_title_rl_abroad_id);
        ll_my_btn=view.findViewById(R.id.ll_my_btn_abroad_id);
        view_my_margin=view.findViewById(R.id.view_my_margin_abroad_id);
        // The spacer, title, content and both buttons start hidden, so an unconfigured dialog
        // shows only the spacer after show().
        view_my_margin.setVisibility(View.GONE);
        dialog_my_title_rl.setVisibility(View.GONE);
        my_dialog_title_to_tv=view.findViewById(R.id.my_dialog_title_to_tv_abroad_id);
        dialog_my_content_ll=view.findViewById(R.id.dialog_my_content_ll_abroad_id);
        dialog_my_content_ll.setVisibility(View.GONE);
        dialog_my_content_tv=view.findViewById(R.id.dialog_my_content_tv_abroad_id);
        negative_my_btn_tv=view.findViewById(R.id.negative_my_btn_tv_abroad_id);
        positive_my_btn_tv=view.findViewById(R.id.positive_my_btn_tv_abroad_id_abroad_id);


        negative_my_btn_tv.setVisibility(View.GONE);
        positive_my_btn_tv.setVisibility(View.GONE);

        // Both buttons share one listener, and onClick tells them apart by view id.
        negative_my_btn_tv.setOnClickListener(this);
        positive_my_btn_tv.setOnClickListener(this);
    }

    public String getApasdrUID(){
        return  "asdfasdfghjfghasdf";
    }

    /**
     * Only delegates; all view setup already happened in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The window is shown first, and the layout and colors are adjusted afterwards on every
        // call.
        super.show();
        // With both buttons visible, the inflated backgrounds are kept.
        if (negative_my_btn_tv.getVisibility() == View.VISIBLE && positive_my_btn_tv.getVisibility() == View.VISIBLE) {

        } else if (negative_my_btn_tv.getVisibility() == View.VISIBLE || positive_my_btn_tv.getVisibility() == View.VISIBLE) {
            //只有其中一个 visible
            positive_my_btn_tv.setBackgroundResource(R.drawable.my_radius_bg_to_selector);
            // With a single button, the same rounded selector goes on both views, so the visible
            // one gets it whichever it is.
            negative_my_btn_tv.setBackgroundResource(R.drawable.my_radius_bg_to_selector);
        } else {
            // With no buttons, the whole button row is removed and the spacer shown in its place.
            ll_my_btn.setVisibility(View.GONE);
            view_my_margin.setVisibility(View.VISIBLE);
        }

        // Runs on every show, so setType must come first. For EXIT, PHONE and CASH_PASSWORD it
        // overwrites any colors set earlier through setPositiveBtnTextColor or
        // setNegativeBtnTextColor.
        switch (type) {
            case EXIT_DIALOG:
                negative_my_btn_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3CC771));
                positive_my_btn_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                break;
            case PHONE_DIALOG:
                negative_my_btn_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                positive_my_btn_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3CC771));
                dialog_my_content_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_0076FF));
                // TextView.setTextSize(float) uses scaled pixels, so this is 24sp.
                dialog_my_content_tv.setTextSize(24);
                break;
            case CASH_PASSWORD:
                negative_my_btn_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3CC771));
                positive_my_btn_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3CC771));
                break;
            // BLUE_POSITIVE, like MESSAGE_DIALOG, keeps whatever colors are already set.
            case BLUE_POSITIVE:
            default:
                break;
        }
    }

    public DialogType getType() {
        return type;
    }

    public void setType(DialogType type) {
        this.type = type;
    }

    /**
     * 设置 title
     *
     * @param resourceId
     */
    @Override
    public void setTitle(int resourceId) {
        // Unlike the String version, this always reveals the title, even if the resource text is
        // empty. An unknown id makes getString throw Resources.NotFoundException.
        dialog_my_title_rl.setVisibility(View.VISIBLE);
        my_dialog_title_to_tv.setText(mContext.getString(resourceId));
    }

    /**
     * 设置 title
     *
     * @param title
     */
    public void setTitle(String title) {
        // Null or empty text leaves the title hidden, or keeps the previous title if one was
        // shown.
        if (title != null && !"".equals(title)) {
            dialog_my_title_rl.setVisibility(View.VISIBLE);
            my_dialog_title_to_tv.setText(title);
        }
    }

    /**
     * 设置 message
     *
     * @param resourceId
     */
    public void setMessage(int resourceId) {
        // Always reveals the content block; an unknown id throws from getString.
        dialog_my_content_ll.setVisibility(View.VISIBLE);
        dialog_my_content_tv.setText(mContext.getString(resourceId));
    }

    /**
     * 设置 message
     *
     * @param text
     */
    public void setMessage(String text) {
        // Null or empty text leaves the content hidden, or keeps the previous message.
        if (text != null && !"".equals(text)) {
            dialog_my_content_ll.setVisibility(View.VISIBLE);
            dialog_my_content_tv.setText(text);
        }
    }

    public void setMessageLeft() {
        // TextView.setGravity replaces the whole gravity, and adds TOP when no vertical part is
        // given, so any vertical centering from the layout is lost.
        dialog_my_content_tv.setGravity(Gravity.LEFT);
    }

    /**
     * 设置延期提示
     *
     * @param cardTail   尾号
     * @param remainUser 金额
     */
    public void setYanQiMessage(String cardTail, String remainUser){
        // If either value is empty, nothing changes and the content keeps its earlier state.
        if (TextUtils.isEmpty(cardTail) || TextUtils.isEmpty(remainUser)){

        }else{
            dialog_my_content_ll.setVisibility(View.VISIBLE);
            // Both values are wrapped in font tags of the same color and inserted as-is into the
            // HTML text.
            dialog_my_content_tv.setText(Html.fromHtml("请确保尾号为"
                    + "<font color='#FE5E6A'>" + cardTail + "</font>" + "的银行卡余额大于" + "<font color='#FE5E6A'>" + remainUser + "</font>元"));
        }
    }

    /** 设置positive */
    public void setPositiveButton(int resourceId, PositiveClickListener positiveClickListener) {
        // Reveals the button even if the resource string is empty; the listener replaces any
        // earlier one, and null restores dismiss-on-click.
        positive_my_btn_tv.setVisibility(View.VISIBLE);
        positive_my_btn_tv.setText(mContext.getString(resourceId));
        this.positiveClickListener = positiveClickListener;
    }

    /** 设置positive */
    public void setPositiveButton(String text, PositiveClickListener positiveClickListener) {
        // Unlike setTitle, this reveals the button even for null or empty text.
        positive_my_btn_tv.setVisibility(View.VISIBLE);
        positive_my_btn_tv.setText(text);
        this.positiveClickListener = positiveClickListener;
    }

    /** 设置negative */
    public void setNegativeButton(int resourceId, NegativeClickListener negativeClickListener) {
        // Same rules as the positive setter: the button is always revealed and the listener
        // replaced.
        negative_my_btn_tv.setVisibility(View.VISIBLE);
        negative_my_btn_tv.setText(mContext.getString(resourceId));
        this.negativeClickListener = negativeClickListener;
    }

    /** 设置negative */
    public void setNegativeButton(String string, NegativeClickListener negativeClickListener) {
        // Reveals the negative button with the given text; passing a null listener makes its click
        // dismiss the dialog.
        negative_my_btn_tv.setVisibility(View.VISIBLE);
        negative_my_btn_tv.setText(string);
        this.negativeClickListener = negativeClickListener;
    }

    /**
     * Takes a resolved ARGB color int, not a resource id.
     */
    public void setPositiveBtnTextColor(int color){
        positive_my_btn_tv.setTextColor(color);
    }

    public void setNegativeBtnTextColor(int color){
        negative_my_btn_tv.setTextColor(color);
    }
    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; any other view is ignored.
        switch (v.getId()) {
            case R.id.positive_my_btn_tv_abroad_id_abroad_id:
                // When a listener exists the dialog stays open, and closing it is up to the
                // listener.
                if (positiveClickListener != null) {
                    positiveClickListener.onConfirm(this, type);
                } else {
                    this.dismiss();
                }
                break;
            case R.id.negative_my_btn_tv_abroad_id:
                if (negativeClickListener != null) {
                    negativeClickListener.onCancel(this, type);
                } else {
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

}
