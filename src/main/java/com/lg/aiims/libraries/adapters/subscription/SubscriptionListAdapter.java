/*
 * Builds the rows of a subscription plan list for a ListView, showing each plan's title, a
 * scrolling description, promotion HTML and a price or an already-subscribed state. getView
 * inflates a new row on every call and stores its child views in shared adapter fields, and
 * setViewData and its helpers write into those fields. A row counts as subscribed when the active
 * user's subscription is active and their type id is at least the plan's. For an unsubscribed row
 * the shown price depends on whether the first plan or any earlier plan is subscribed. The button
 * either starts a purchase through SubscriptionListActivity, passing the shown and struck-through
 * prices, or opens the subscribed tests.
 */
package com.lg.aiims.libraries.adapters.subscription;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.subscription.SubscriptionListActivity;
import com.lg.aiims.libraries.utils.MathJaxWebView;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.subscription.UserSubscriptionData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubscriptionListAdapter extends BaseAdapter {

    private static final Logger logger = LoggerFactory.getLogger(SubscriptionListAdapter.class);
    private static final String TAG = SubscriptionListAdapter.class.getName();

    private LayoutInflater mInflater;
    /**
     * These view fields hold only the most recently inflated row's children. They are valid only
     * between the lookups in getView and the end of setViewData for that same row.
     */
    private TextView nameTxt;
    private TextView detailsTxt;
    private Button button;
    private TextView subscriptionPrice;
    private TextView reductionPriceView;

    MathJaxWebView promotionHtmlView;
    UserSubscriptionData[] userSubscriptionData;
    Activity activity;
    LGActiveUser activeUser;
    /**
     * displayPrice and reductionPrice are scratch values that notSubscribedCellView and
     * setReductionView overwrite for each row.
     */
    float displayPrice;
    float reductionPrice;

    public SubscriptionListAdapter(Activity activity, UserSubscriptionData[] userSubscriptionData, LGActiveUser activeUser) {
        this.activity = activity;
        this.userSubscriptionData = userSubscriptionData;
        this.activeUser = activeUser;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return userSubscriptionData.length;
    }

    @Override
    public Object getItem(int position) {
        return userSubscriptionData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused and a fresh row is inflated on every call. finalConvertView
        // keeps a handle to this particular row so that its click handler reads this row's price
        // view, not the shared field, which by then may point at a later row.
        View finalConvertView = convertView = mInflater.inflate(R.layout.subscription_listitem, null);
        nameTxt = (TextView) convertView.findViewById(R.id.nameTxt);
        detailsTxt = (TextView) convertView.findViewById(R.id.detailsTxt);
        button = (Button) convertView.findViewById(R.id.button);
        subscriptionPrice = (TextView) convertView.findViewById(R.id.subscriptionPrice);
        reductionPriceView = (TextView) convertView.findViewById(R.id.reductionPrice);
        promotionHtmlView = (MathJaxWebView) convertView.findViewById(R.id.promotionHtmlView);

        // This must run after the lookups above, because setViewData writes only through the
        // fields they just filled.
        setViewData(position);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (activity instanceof SubscriptionListActivity) {
                        TextView subscriptionPrice = (TextView) finalConvertView.findViewById(R.id.subscriptionPrice);
                        String subscriptionPriceMessage = subscriptionPrice.getText().toString();
                        // The shown price is parsed back from the text with the ₹ sign removed.
                        // The second value repeats setReductionView's rule: a shown price equal to
                        // the offer price passes the actual price, one equal to the special price
                        // passes the offer price, and any other passes 0. Any parse or call
                        // failure is caught below and the tap does nothing.
                        if (!isSubscribed(position)) {
                            ((SubscriptionListActivity) activity).onSubscriptionNowButtonClick(userSubscriptionData[position], Integer.valueOf(subscriptionPriceMessage.replace("₹", "")),
                                    Math.round(Integer.valueOf(subscriptionPriceMessage.replace("₹", ""))) == userSubscriptionData[position].getOfferPrice() ?
                                            userSubscriptionData[position].getActualPrice() :
                                            Math.round(Integer.valueOf(subscriptionPriceMessage.replace("₹", ""))) == userSubscriptionData[position].getSpecialPrice() ?
                                                    userSubscriptionData[position].getOfferPrice() : 0);
                        } else {
                            ((SubscriptionListActivity) activity).onViewSubscribedTestButtonClick();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        return convertView;
    }

    private void setViewData(int position) {
        button.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorPrimary, null));
        // Paragraph tags are stripped before HTML rendering. The closing tag is removed only in
        // its slash-escaped form "<\/p>".
        nameTxt.setText(userSubscriptionData[position].getTitle() == null ? "" : Html.fromHtml(userSubscriptionData[position].getTitle().replace("<p>", "").replace("<\\/p>", "")));
        detailsTxt.setText(Html.fromHtml(getDescriptionText(position)));
        detailsTxt.setSelected(true);
        // A marquee TextView only scrolls while it is selected, which is why setSelected(true)
        // comes first.
        detailsTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        promotionHtmlView.setText(userSubscriptionData[position].getPromotionHtml() == null ? "" : userSubscriptionData[position].getPromotionHtml());
        if (isSubscribed(position)) {
            subscribedCellView(position);
        } else {
            notSubscribedCellView(position);
        }

    }

    private String getDescriptionText(int position) {
        String descriptionText = userSubscriptionData[position].getDescription() == null ? "" : userSubscriptionData[position].getDescription();
        // "{date}" is replaced with the date string that TimeUtils builds from the plan's number
        // of days.
        descriptionText = descriptionText.replace("<p>", "").replace("<\\/p>", "").replace("{date}", TimeUtils.getDateOnlyAsString(TimeUtils.getDateFromMilliseconds(userSubscriptionData[position].getNoOfDays())));
        return descriptionText;
    }

    private Boolean isSubscribed(int position) {
        // For example, a user with active status 1 and type id 3 counts as subscribed to plans
        // with type id 1, 2 or 3, but not 4. With any other status, no plan counts as subscribed.
        return activeUser.getTestSubscriptionStatus() == 1 && activeUser.getTestSubscriptionTypeId() >= userSubscriptionData[position].getUserSubscriptionTypeId();
    }

    private void subscribedCellView(int position) {
        button.setText(activity.getResources().getString(R.string.view_subscribed_btn_text));
        button.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        subscriptionPrice.setText(activity.getResources().getString(R.string.alreadySubscribed));
        subscriptionPrice.setBackground(activity.getResources().getDrawable(R.drawable.already_subscribed));
    }

    /**
     * Applies the same tiering as notSubscribedCellView, but falls back to the current
     * displayPrice field, not the plan's actual price.
     */
    private float displayPriceCalculation(int position) {
        return position > 0 && hasLowerSubscription(position) ? userSubscriptionData[position].getSpecialPrice() :
                hasMonthlySubscription(position) ? userSubscriptionData[position].getOfferPrice() : displayPrice;
    }

    private void notSubscribedCellView(int position) {
        // The actual price is the default. The next line overrides it with the special price when
        // the row is past the first and an earlier plan is subscribed, and otherwise with the
        // offer price when plan 0 is subscribed.
        displayPrice = userSubscriptionData[position].getActualPrice();
        displayPrice = position > 0 && hasLowerSubscription(position) ? userSubscriptionData[position].getSpecialPrice() :
                hasMonthlySubscription(position) ? userSubscriptionData[position].getOfferPrice() : displayPrice;
        Log.d(TAG + "displayPrice", String.valueOf(displayPrice));
        setReductionView(displayPrice, position);
        subscriptionPrice.setBackground(activity.getResources().getDrawable(R.drawable.prelims_square_bg));
        button.setText(R.string.subscribe_now);
        button.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        subscriptionPrice.setText(activity.getResources().getString(R.string.rupeeSymbol) + Math.round(displayPrice));
    }

    private void setReductionView(float displayPrice, int position) {
        // The struck-through price is one tier above the shown price: the actual price above an
        // offer price, the offer price above a special price, and 0 otherwise. For example, actual
        // 999 and shown offer 799 give 999, so the row reads "Save ₹200", then ₹999, then ₹799.
        reductionPrice = Math.round(displayPrice) == userSubscriptionData[position].getOfferPrice() ? userSubscriptionData[position].getActualPrice() :
                Math.round(displayPrice) == userSubscriptionData[position].getSpecialPrice() ? userSubscriptionData[position].getOfferPrice() : 0;
        // The row is hidden when there is no higher tier or when the higher tier rounds to the
        // same value as the shown price, so it never advertises a zero saving.
        int visibility = Math.round(reductionPrice) == 0 || (Math.round(reductionPrice - displayPrice) == 0) ? View.GONE : View.VISIBLE;
        reductionPriceView.setVisibility(visibility);
        reductionPriceView.setText(Html.fromHtml("Save" + "   " + "\u20B9" + Math.round(reductionPrice - displayPrice) + " &nbsp  "
                + "\u20B9" + Math.round(reductionPrice) + " &nbsp  " + "  " + "\u20B9" + Math.round(displayPrice)), TextView.BufferType.SPANNABLE);
        StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
        Spannable spannable = (Spannable) reductionPriceView.getText();
        // The strikethrough covers fixed character offsets 12 to 16 of the rendered text (17
        // exclusive), meant to fall on the middle, original price.
        spannable.setSpan(STRIKE_THROUGH_SPAN, 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Boolean hasLowerSubscription(int position) {
        Boolean hasLowerSubscription = false;
        // The scan starts at index 1, so plan 0 is left to hasMonthlySubscription. For position 3
        // it checks plans 1 and 2.
        for (int i = 1; i < position; i++) {
            hasLowerSubscription = hasLowerSubscription || isSubscribed(i);
        }
        return hasLowerSubscription;
    }

    private Boolean hasMonthlySubscription(int position) {
        Boolean hasMonthlySubscription = false;
        // The result depends only on whether plan 0 counts as subscribed, whatever position is
        // passed.
        return isSubscribed(0);
    }
}
