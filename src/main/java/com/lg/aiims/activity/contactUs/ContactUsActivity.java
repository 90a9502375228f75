/*
 * Sends a free-text message and a reply phone number to the contact service. init loads the user
 * from the "ActiveUser" extra and pre-fills the number. A tap on submit validates the message,
 * shows a progress HUD, builds the request on the UI thread and hands it to the background call.
 * The result then comes back through contactUsProcessFinish on the UI thread. Because the request
 * is kept in a field between these steps, setContactUsRequest must run before sendContactUs. Only
 * a successful answer closes the screen; a null or failed answer leaves the form as typed.
 */
package com.lg.aiims.activity.contactUs;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.NetworkUtil;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.contactUs.ContactUsRequest;
import com.lg.aiims.pojos.response.contactUs.ContactUsResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contact form: a message and a phone number to reply on, sent with the user's id and e-mail.
 */
@Fullscreen
@EActivity(R.layout.screen_contact_us)
public class ContactUsActivity extends AnimationActivity implements View.OnClickListener {
    private static final String TAG = ContactUsActivity.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(ContactUsActivity.class);

    @ViewById(R.id.main_layout)
    LinearLayout main_layout;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.contactNoText)
    EditText contactNoText;

    @ViewById(R.id.messageText)
    EditText messageText;

    @ViewById(R.id.submitButton)
    Button submitButton;

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;
    /**
     * Built on the UI thread by setContactUsRequest and read by sendContactUs on a background
     * thread; it is replaced on each submit.
     */
    ContactUsRequest contactUsRequest;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportPageViews(this, getString(R.string.contact_us));
        LGTools.setSnackbarElements(main_layout, this);
        LGTools.checkInternetStatus(this);
        NetworkUtil.setOnNetworkChangeListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.contact_us));

        activeUser = LGRestTools.getInstance().getActiveUserData(getIntent().getStringExtra("ActiveUser"));
        // A null stored number becomes an empty string, so the field starts blank.
        contactNoText.setText(activeUser.getContactNo() == null ? "" : activeUser.getContactNo());
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.contact_us),
                    getString(R.string.action_ButtonClick), "contact us send button clicked");
            // Trimmed, so a message made only of spaces counts as empty and is rejected before any
            // network check or HUD.
            String message = messageText.getText().toString().trim();
            if (message.isEmpty()) {
                Toast.makeText(this, getString(R.string.contact_us_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // The HUD starts only when the request will really be sent, so contactUsProcessFinish
            // always has one to close; offline taps do nothing more here.
            if (LGTools.checkInternetStatus(this)) {
                LGTools.StartProgressHUD(this, getString(R.string.sending_message));
                setContactUsRequest(message);
                sendContactUs();
            }
        }
    }

    private void setContactUsRequest(String message) {
        contactUsRequest = new ContactUsRequest();
        contactUsRequest.setUserId(activeUser.getUserId());
        contactUsRequest.setEmailId(activeUser.getEmail());
        // The number is read at send time, so the user may have edited it from the pre-filled
        // profile value; it is not checked for emptiness.
        contactUsRequest.setContactNo(contactNoText.getText().toString().trim());
        contactUsRequest.setMessage(message);
    }

    @Background
    public void sendContactUs() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setContactUsParams(contactUsRequest);
        ContactUsResponse contactUsResponse = lgRestClient.getContactUsResponse();
        // The @UiThread annotation passes every outcome, including null, back to the UI thread.
        contactUsProcessFinish(contactUsResponse);
    }

    @UiThread
    public void contactUsProcessFinish(ContactUsResponse contactUsResponse) {
        // Closed first, so the HUD goes away on every outcome.
        LGTools.StopProgressHUD();
        if (contactUsResponse == null) {
            Toast.makeText(this, getString(R.string.errorResponse), Toast.LENGTH_SHORT).show();
        } else if (contactUsResponse.getStatus().isSuccess()) {
            Toast.makeText(this, getString(R.string.contact_us_sent), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Shows the server's own description of why the send failed.
            Toast.makeText(this, contactUsResponse.getStatus().getDescription(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton),
                        getString(R.string.action_BackPressed), "home button clicked");
                // The up arrow behaves like the back key.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
