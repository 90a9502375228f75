/*
 * Shows a share popup that offers six networks for a result image. The image is stored in a static
 * field through shareBitmap before the user picks a network. Each share button logs an analytics
 * event, hands that image to the matching LGShareTools method and closes the popup. Because the
 * field is static, the image stays set across instances until shareBitmap replaces it.
 */
package com.lg.aiims.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGGooglePlusTools;
import com.lg.aiims.libraries.utils.LGShareTools;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description on form share popup where user can share a result 
 * 
 */

@Fullscreen
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY })
@EActivity(R.layout.popup_share)
public class ShareActivity extends Activity implements View.OnClickListener {

	private static final Logger logger = LoggerFactory.getLogger(ShareActivity.class);
	private static final String TAG = ShareActivity.class.getName();

	@ViewById(R.id.closeButton)
	ImageButton closeButton;

	@ViewById(R.id.whatsappShare)
	Button whatsappShare;

	@ViewById(R.id.twitterShare)
	Button twitterShare;

	@ViewById(R.id.fbShare)
	Button fbShare;
	
	@ViewById(R.id.googlePlusShare)
	Button googlePlusShare;
	
	@ViewById(R.id.gmailShare)
	Button gmailShare;
	
	@ViewById(R.id.instagramShare)
	Button instagramShare;



	@Bean
	LGGooglePlusTools lgGooglePlusTools;

	@Bean
	LGAnalyticsTools lgAnalyticsTools;



	// Holds the image to share; it is null until shareBitmap is called, and every share method
	// receives it as it stands at click time.
	static Bitmap bitmap;
	
	@AfterViews
	public void initHome() {

		//adding button click listener to all the social media icon	
		closeButton.setOnClickListener(this);
		whatsappShare.setOnClickListener(this);
		twitterShare.setOnClickListener(this);
		fbShare.setOnClickListener(this);
		googlePlusShare.setOnClickListener(this);
		gmailShare.setOnClickListener(this);
		instagramShare.setOnClickListener(this);
	
	}

	@Override
	public void onBackPressed() {
		finish();
	}


	@Override
	public void onClick(View eView) {
		// Each share branch reports an event, calls its share helper with an empty caption and
		// then finishes, so the popup closes without checking what the helper did.
		switch (eView.getId()) {
		case R.id.closeButton:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_closeButton), getString(R.string.action_ButtonClick), "close button click");
			finish();
			break;	
		case R.id.fbShare:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_fb_shareButton), getString(R.string.action_ButtonClick), "rate us button click");
			// The Facebook helper takes only the image and the context, with no caption argument.
			LGShareTools.shareInFacebook(bitmap,this);
			finish();
			break;
		case R.id.whatsappShare:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_whatsapp_shareButton), getString(R.string.action_ButtonClick), "whatsapp share button click");
			LGShareTools.shareOnWhatsApp(bitmap,"",this);
			finish();
			break;
		case R.id.twitterShare:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_twitter_shareButton), getString(R.string.action_ButtonClick), "twitter button click");
			LGShareTools.PostImageOnTwitter(bitmap,"",this);
			finish();
			break;
		case R.id.googlePlusShare:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_googleplus_shareButton), getString(R.string.action_ButtonClick), "rate us button click");
			LGShareTools.shareOnGooglePlus(bitmap,"",this);
			finish();
			break;
		case R.id.gmailShare:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_gmail_shareButton), getString(R.string.action_ButtonClick), "not now button click");
			LGShareTools.shareOnEmail(bitmap,"",this);
			finish();
			break;
		case R.id.instagramShare:
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_instagram_shareButton), getString(R.string.action_ButtonClick), "not now button click");
			LGShareTools.shareOnInstagram(bitmap,"",this);
			finish();
			break;	

		default:
			break;
		}
	}

	// Call this before the user taps a share button; the field is read only at click time, so a
	// later call also changes the image for a popup already on screen.
	public static void shareBitmap(Bitmap Bmap){
		bitmap=Bmap;
	}

	


}
