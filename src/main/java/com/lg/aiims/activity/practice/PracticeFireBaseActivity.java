/*
 * Runs a practice session of multiple-choice questions for one grade, subject and chapter. It
 * shows one question at a time and records each answer as soon as it is picked. Startup first
 * fetches the user's saved progress over REST on a background thread. It then listens to a
 * Firebase location whose children are questions, merging that progress into each question as it
 * arrives in questionArrayList. updateView redraws everything for the question at the static
 * currentIndex, and navigation, answer and bookmark actions change the list or index and then call
 * it. Answers and bookmarks go out as one-question submit requests from a background method, and
 * Back or the home item leads to the practice analytics screen.
 */
package com.lg.aiims.activity.practice;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.activity.AnimationActivity;
import com.lg.aiims.activity.ReportQuestionActivity_;
import com.lg.aiims.libraries.adapters.practise.PracticeSideNavigationDrawerAdapter;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.libraries.tools.statusenums.EQnFeedbackNavigationStatus;
import com.lg.aiims.libraries.tools.statusenums.EQuestionType;
import com.lg.aiims.libraries.utils.LGPreferences;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.libraries.utils.MathJaxWebView;
import com.lg.aiims.libraries.utils.OnSwipeTouchListener;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.common.LGApplication;
import com.lg.aiims.pojos.request.practice.LGSubmitPracticeQuestion;
import com.lg.aiims.pojos.request.practice.LGSubmitPracticeQuizRequest;
import com.lg.aiims.pojos.request.practice.PracticeRequest;
import com.lg.aiims.pojos.response.practice.PracticeQuestionsFirebaseResponse;
import com.lg.aiims.pojos.response.practice.Question;
import com.lg.aiims.pojos.response.practice.Quizdata;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EActivity(R.layout.practice_firebase)
@Fullscreen
public class PracticeFireBaseActivity extends AnimationActivity implements View.OnClickListener {

	/**
	 * Log tag; every log call below is also gated by LogFlag.bLogOn.
	 */
	static final String TAG = PracticeFireBaseActivity.class.getName();
	/**
	 * Launching intent, kept so init can read the serialized practice request and the expected
	 * question count after the views are bound.
	 */
	Intent CallingIntent;
	/**
	 * User restored from the ActiveUser preference in onCreate; it supplies the user id for
	 * submits and is forwarded as JSON to the analytics and report screens.
	 */
	LGActiveUser activeUser;
	/**
	 * Saved progress from the REST fetch; it is null until callPracticeService finishes, and
	 * questions are only added to the list once it and its practice data are non-null.
	 */
	PracticeQuestionsFirebaseResponse practiceQuestionResponse;
	PracticeRequest practiceRequest;
	/**
	 * Expected number of questions from the intent extra, default 0; updateView compares the list
	 * size with it to stop the progress HUD and uses it as the bound for wrapping currentIndex.
	 */
	int QuestionCount;
	@ViewById(R.id.drawer_layout)
	DrawerLayout mDrawerLayout;
	@ViewById(R.id.left_drawer)
	GridView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	@ViewById(R.id.toolbarLanding)
	Toolbar toolbar;
	@ViewById(R.id.questionCount)
	TextView questionCount;
	@ViewById(R.id.previousBtn)
	Button previousBtn;
	@ViewById(R.id.nextBtn)
	Button nextBtn;
	@ViewById(R.id.quizDirection)
	MathJaxWebView quizDirection;
	/**
	 * The five choice views A to E; the touch listeners pass indexes 0 to 4 for them to
	 * calculateScore, and every painting helper handles them in that order.
	 */
	@ViewById(R.id.txtChoiceA)
    MathJaxWebView txtChoiceA;
	@ViewById(R.id.txtChoiceB)
    MathJaxWebView txtChoiceB;
	@ViewById(R.id.txtChoiceC)
    MathJaxWebView txtChoiceC;
	@ViewById(R.id.txtChoiceD)
    MathJaxWebView txtChoiceD;
	@ViewById(R.id.txtChoiceE)
    MathJaxWebView txtChoiceE;
	@ViewById(R.id.answerExplanationMCQ)
	MathJaxWebView answerExplanationMCQ;

	@ViewById(R.id.answerExplanationMCQPart)
	RelativeLayout answerExplanationMCQPart;

	@ViewById(R.id.bookMarkMCQ)
	ImageButton bookMarkMCQ;
	@ViewById(R.id.mcqBookMarkPart)
	LinearLayout mcqBookMarkPart;
	/**
	 * Card around choice E, hidden together with it when a question has no fifth choice.
	 */
	@ViewById(R.id.txtChoiceEPart)
	CardView txtChoiceEPart;
	@ViewById(R.id.questionFeedback)
	FloatingActionButton questionFeedback;
	@ViewById(R.id.zoomButtonExplnImage)
	ImageButton zoomButtonExplnImage;

	int count;
	/**
	 * Static, so the position outlives this activity instance and is readable through
	 * getCurrentQuestionIndex; updateView resets it to 0 once it reaches QuestionCount.
	 */
	static int currentIndex = 0;
	/**
	 * Set by updateView to the very object stored at currentIndex in questionArrayList, so changes
	 * made through either reference are seen by both.
	 */
	Question currentQuestion;
	/**
	 * Questions in the order Firebase delivered them; replaced by a new list each time
	 * getFirebaseData runs.
	 */
	ArrayList<Question> questionArrayList;
	/**
	 * Location and listener are kept so onDestroy can detach the listener.
	 */
	private Firebase practiceRef;
	private ChildEventListener practiceListener;


	public PracticeFireBaseActivity() {
	}

	/**
	 * Lets other code read the shared position; it returns the static value even when no instance
	 * is showing.
	 */
	public static int getCurrentQuestionIndex() {
		return currentIndex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CallingIntent = getIntent();
		// The active user comes from preferences rather than the intent, so that preference must
		// be set before this screen opens; the title falls back to the generic practice label when
		// no chapter is set.
		String activeUserGet = LGPreferences.get("ActiveUser");
		activeUser = LGRestTools.getInstance().getActiveUserData(activeUserGet);
		setTitle(activeUser.getChapter() == null ? getString(R.string.txt_practice) : activeUser.getChapter());

	}

	@AfterViews
	public void init() {

		count = 0;
		// Request JSON and count come from the launching intent; an absent count extra yields 0.
		String getPracticeRequestString = CallingIntent.getStringExtra("practiceRequest");
		practiceRequest = LGRestTools.getInstance().getPracticeRequestData(getPracticeRequestString);
		QuestionCount = CallingIntent.getIntExtra("QuestionCount", 0);
		// The HUD opened here stays up until updateView sees QuestionCount questions in the list.
		LGTools.StartProgressHUD(this, getString(R.string.creating_practice));
		// Runs on a background thread, so the toolbar and the listeners below are set up while the
		// fetch is still running.
		callPracticeService(practiceRequest);
		setUpToolbar();
		nextBtn.setOnClickListener(this);
		previousBtn.setOnClickListener(this);
		bookMarkMCQ.setOnClickListener(this);
		questionFeedback.setOnClickListener(this);

		// Each choice listener follows the same order: lock all choices so a second tap is
		// ignored, mark the pick red, show the explanation, paint the correct choice green, then
		// record the answer. The explanation is prepared before calculateScore sets answered,
		// which is why it uses the variant that skips the answered check. calculateScore ends in
		// updateView, which repaints the choices from the stored answer.
		txtChoiceA.setOnTouchListener(new OnSwipeTouchListener(PracticeFireBaseActivity.this) {
			@Override
			public void onClick() {
				super.onClick();
				setChoiceSelectionEnabled(false);
				setViewForChoiceASelection();
				prepareMCQAnswerExplanationChoiceClick();
				setViewForCorrectAnswer();
				// Index 0 means choice A; calculateScore maps 0 to 4 onto A to E.
				calculateScore(0);
			}
		});


		txtChoiceB.setOnTouchListener(new OnSwipeTouchListener(PracticeFireBaseActivity.this) {
			@Override
			public void onClick() {
				super.onClick();
				setChoiceSelectionEnabled(false);
				setViewForChoiceBSelection();
				prepareMCQAnswerExplanationChoiceClick();
				setViewForCorrectAnswer();
				calculateScore(1);
			}
		});

		txtChoiceC.setOnTouchListener(new OnSwipeTouchListener(PracticeFireBaseActivity.this) {
			@Override
			public void onClick() {
				super.onClick();
				setChoiceSelectionEnabled(false);
				setViewForChoiceCSelection();
				prepareMCQAnswerExplanationChoiceClick();
				setViewForCorrectAnswer();
				calculateScore(2);
			}
		});

		txtChoiceD.setOnTouchListener(new OnSwipeTouchListener(PracticeFireBaseActivity.this) {
			@Override
			public void onClick() {
				super.onClick();
				setChoiceSelectionEnabled(false);
				setViewForChoiceDSelection();
				prepareMCQAnswerExplanationChoiceClick();
				setViewForCorrectAnswer();
				calculateScore(3);
			}
		});

		txtChoiceE.setOnTouchListener(new OnSwipeTouchListener(PracticeFireBaseActivity.this) {
			@Override
			public void onClick() {
				super.onClick();
				setChoiceSelectionEnabled(false);
				setViewForChoiceESelection();
				prepareMCQAnswerExplanationChoiceClick();
				setViewForCorrectAnswer();
				calculateScore(4);
			}
		});


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;

		// The drawer toggle gets the item first; only items it does not consume reach the switch,
		// and the home item is routed to onBackPressed.
		if (!mDrawerToggle.onOptionsItemSelected(item)) {
			switch (item.getItemId()) {
				case android.R.id.home:
					onBackPressed();
					break;

				default:
					flag = super.onOptionsItemSelected(item);
			}
		}
		return flag;
	}

	@Override
	public void onBackPressed() {
		// Back never simply returns to the previous screen; it always opens the practice analytics
		// screen.
		gotoPracticeAnalytics();

	}

	private void gotoPracticeAnalytics() {
		final Gson gson = new GsonBuilder().create();
		Intent intent = new Intent(PracticeFireBaseActivity.this, PracticeAnalyticsActivity_.class);
		intent.putExtra("ActiveUser", gson.toJson(activeUser));
		// finish is called before startActivity so this screen leaves the back stack and the
		// analytics screen takes its place.
		finish();
		startActivity(intent);
	}



	/**
	 * Called from updateView on every redraw, so a fresh toggle is built and synced with the
	 * drawer each time a question is shown.
	 */
	void setupDrawerToggle() {
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();
	}

	private void setUpToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	/*
	users answer added and calculating score
	 */
	private void calculateScore(int index) {
		try {
			// Writes go through the list element, which is the same object as currentQuestion
			// after updateView, so setQuestionScoreListForSubmit sees the new answer through
			// currentQuestion.
			questionArrayList.get(currentIndex).setAnswered(1);
			// Image questions store the chosen choice's image field as the answer and all others
			// store its text; for example, index 2 on an image question stores getChoicec_image().
			boolean isImageQuestion = currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode();
			switch (index) {
				case 0:
					questionArrayList.get(currentIndex).setUserAnswer(isImageQuestion ? currentQuestion.getChoicea_image() : currentQuestion.getChoicea());
					break;
				case 1:
					questionArrayList.get(currentIndex).setUserAnswer(isImageQuestion ? currentQuestion.getChoiceb_image() : currentQuestion.getChoiceb());
					break;
				case 2:
					questionArrayList.get(currentIndex).setUserAnswer(isImageQuestion ? currentQuestion.getChoicec_image() : currentQuestion.getChoicec());
					break;
				case 3:
					questionArrayList.get(currentIndex).setUserAnswer(isImageQuestion ? currentQuestion.getChoiced_image() : currentQuestion.getChoiced());
					break;
				case 4:
					questionArrayList.get(currentIndex).setUserAnswer(isImageQuestion ? currentQuestion.getChoicee_image() : currentQuestion.getChoicee());
					break;
				// Indexes outside 0 to 4 store no answer but still mark the question answered and
				// send a submit.
				default:
					break;
			}

			setQuestionScoreListForSubmit();

		} catch (Exception e)
		{
			// Any failure, such as the list not existing yet, is only logged, and nothing is sent.
			if (LogFlag.bLogOn)
				Log.e(TAG, "Exception=======" + e.getMessage());
		}
	}

	/*
	builds the submit request for the current question, scoring it by question type
	 */
	private void setQuestionScoreListForSubmit() {
		// The request carries the question's state, language, grade, subject and chapter ids plus
		// the user id, with the question id used as the question index.
		LGSubmitPracticeQuizRequest lgSubmitPracticeQuizRequest = new LGSubmitPracticeQuizRequest();
		lgSubmitPracticeQuizRequest.setStateId(currentQuestion.getState_id());
		lgSubmitPracticeQuizRequest.setLanguageId(currentQuestion.getLanguage_id());
		lgSubmitPracticeQuizRequest.setGradeId(currentQuestion.getGrade_id());
		lgSubmitPracticeQuizRequest.setSubjectId(currentQuestion.getSubject_id());
		lgSubmitPracticeQuizRequest.setChapterId(currentQuestion.getChapter_id());
		lgSubmitPracticeQuizRequest.setUserId(activeUser.getUserId());
		lgSubmitPracticeQuizRequest.setQuestionIndex(currentQuestion.getQuestion_id());

		LGSubmitPracticeQuestion lgSubmitPracticeQuestion =
				new LGSubmitPracticeQuestion();
		lgSubmitPracticeQuestion.setQuestionId(currentQuestion.getQuestion_id());
		// Visited is always sent as 1, since any submit comes from a question being shown.
		lgSubmitPracticeQuestion.setVisited(1);

		// An answer counts only when it is non-null and non-empty; a bookmark toggle on an
		// unanswered question therefore sends visited and bookmark state without an answer or
		// score.
		if (currentQuestion.getUserAnswer()!=null && !currentQuestion.getUserAnswer().isEmpty() && !currentQuestion.getUserAnswer().equals("")) {

			lgSubmitPracticeQuestion.setAnswered(1);
			// The sent answer is trimmed and HTML-escaped, so "x<y " goes out as "x&lt;y"; scoring
			// below still compares the stored, unescaped value.
			lgSubmitPracticeQuestion.setUserAnswer(Html.escapeHtml(currentQuestion.getUserAnswer().trim()));

			// Multiple choice and direction questions are scored against the text answer, image
			// questions against the answer image. The score is set to 1 only on an exact match and
			// is not set here otherwise; both the request and the list entry get it.
			if (currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode() ||
					currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode()) {

				if (currentQuestion.getUserAnswer().equals(currentQuestion.getAnswer())) {
					lgSubmitPracticeQuestion.setScore(1);
					questionArrayList.get(currentIndex).setScore(1);
				}
			} else if (currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
				if (currentQuestion.getUserAnswer().equals(currentQuestion.getAnswer_image())) {
					lgSubmitPracticeQuestion.setScore(1);
					questionArrayList.get(currentIndex).setScore(1);
				}
			}

		}
		// Bookmark state is always copied, which lets the bookmark button reuse this method to
		// send its change.
		lgSubmitPracticeQuestion.setBookMarked(currentQuestion.getBookMarked());

		List<LGSubmitPracticeQuestion> lgSubmitPracticeQuestionList = new ArrayList<>();
		lgSubmitPracticeQuestionList.add(lgSubmitPracticeQuestion);
		lgSubmitPracticeQuizRequest.setLgSubmitPracticeQuestionList(lgSubmitPracticeQuestionList);
		// Hands off to the background submit, then redraws so the screen reflects the new answer,
		// score and bookmark.
		setPracticeSubmitRequest(lgSubmitPracticeQuizRequest, currentQuestion.getUserAnswer(), lgSubmitPracticeQuestion.getScore());
		updateView();
	}

	/**
	 * Forwards to the background submit with the answer and score arguments passed along
	 * unchanged.
	 */
	public void setPracticeSubmitRequest(LGSubmitPracticeQuizRequest lgSubmitPracticeQuizRequest, String userAnswer,
	                                     int score) {
		callPracticeQuestionSubmitApi(lgSubmitPracticeQuizRequest, userAnswer, score);
	}

	@Background
	public void callPracticeQuestionSubmitApi(LGSubmitPracticeQuizRequest lgSubmitPracticeQuizRequest, String userAnswer,
	                                          int score) {
		LGRestClient lgRestClient = new LGRestClient();
		lgRestClient.setSubmitPracticeQuestionParams(lgSubmitPracticeQuizRequest);
		lgRestClient.submitPracticeQuestion();
	}




	@Override
	protected void onDestroy() {
		// Detaches the Firebase listener so no child events reach this activity's views after it
		// is destroyed; both references are still null if the fetch had not yet reached
		// getFirebaseData.
		if (practiceRef != null && practiceListener != null) {
			practiceRef.removeEventListener(practiceListener);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on each resume so that returning from the report screen can hide the feedback
		// button for a question just reported.
		setVisibilityOfFeedbackBtn();
	}

	/**
	 * Runs off the UI thread; the REST progress fetch finishes and is stored in
	 * practiceQuestionResponse before the Firebase listener is registered, so the progress is
	 * there for merging when children arrive.
	 */
	@Background
	void callPracticeService(PracticeRequest practiceRequest) {
		LGRestClient lgRestClient = new LGRestClient();
		lgRestClient.setFetchPracticeRequestParams(practiceRequest);
		practiceQuestionResponse = lgRestClient.getPracticeQnsFirebaseResponse();
		getPracticeProcessFinish(practiceRequest);
	}

	/**
	 * Only forwards to getFirebaseData, still on the background thread that ran the fetch.
	 */
	private void getPracticeProcessFinish(PracticeRequest practiceRequest) {
		getFirebaseData(practiceRequest);
	}


	private void getFirebaseData(PracticeRequest practiceRequest) {
		questionArrayList = new ArrayList<Question>();
		count = 0;
		// The Firebase client needs the Android context set before any reference is created.
		Firebase.setAndroidContext(getApplicationContext());
		// The location is a base taken from the aiims.practiceFirebaseUrl system property, or a
		// built-in default, followed by the grade, subject and chapter ids as path segments; for
		// ids 5, 12 and 40 the suffix is "5/12/40".
		Firebase ref = new Firebase(System.getProperty("aiims.practiceFirebaseUrl", "https://practice-store.example/aiims/practice/") + practiceRequest.getGradeId() + "/" + practiceRequest.getSubjectId() + "/" + practiceRequest.getChapterId());
		practiceRef = ref;
		// addChildEventListener returns the listener, which is kept alongside the reference for
		// onDestroy.
		practiceListener = ref.addChildEventListener(new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
				try {

				// A null previous key marks the first child in order, so the list is cleared and
				// rebuilt whenever the first child is delivered again.
				if (previousChildKey == null) {
					questionArrayList.clear();
				}

					boolean already_added_in_list = false;
					Question activeQuestion = snapshot.getValue(Question.class);

					// Questions whose id is already listed are skipped, so a repeat delivery adds
					// no duplicate.
					for (int c = 0; c < questionArrayList.size(); c++) {
						if (questionArrayList.get(c).getQuestion_id() == activeQuestion.getQuestion_id()) {
							already_added_in_list = true;
						}
					}

				/*
				merge saved progress into questions not yet in the list
				 */
				if(!already_added_in_list) {

					// With no progress response or no practice data, the question is not added at
					// all. Each saved record with a matching question id copies visited, answered,
					// bookmark, user id, score and user answer onto the question, and the last
					// match wins.
					if (practiceQuestionResponse != null && practiceQuestionResponse.getPracticedata() != null) {

						for (Quizdata quizdata : practiceQuestionResponse.getPracticedata()) {
							if (activeQuestion.getQuestion_id() == quizdata.getQuestionId()) {
								activeQuestion.setVisited(quizdata.getVisited());
								activeQuestion.setAnswered(quizdata.getAnswered());
								activeQuestion.setBookMarked(quizdata.getBookMarked());
								activeQuestion.setUserId(quizdata.getUserId());
								activeQuestion.setScore(quizdata.getScore());
								activeQuestion.setUserAnswer(quizdata.getUserAnswer());
							}
						}
						questionArrayList.add(activeQuestion);
					}
				}
					// Redraws after every child, so the first question appears as soon as it loads
					// and the count label grows as more arrive.
					updateView();
				} catch (Exception e)
				{
					// Failures such as a snapshot that cannot be read are only logged.
					if (LogFlag.bLogOn)
						Log.e(TAG, "Exception=======" + e.getMessage());
				}
			}


			@Override
			public void onChildChanged(DataSnapshot dataSnapshot, String s) {
				try {
					// The replacement is taken straight from the snapshot, so progress merged in
					// onChildAdded is not re-applied to it; updateView then re-points
					// currentQuestion at the new object.
					Question currentUpdatedQuestion = dataSnapshot.getValue(Question.class);

					for (int i = 0; i < questionArrayList.size(); i++) {
						if(questionArrayList.get(i).getQuestion_id() == currentUpdatedQuestion.getQuestion_id()) {
							questionArrayList.set(i,currentUpdatedQuestion);
						}
					}
					updateView();

				} catch (Exception e)
				{
					if (LogFlag.bLogOn)
						Log.e(TAG, "Exception=======" + e.getMessage());
				}
			}

			@Override
			public void onChildRemoved(DataSnapshot dataSnapshot) {

				// Removes the list entries whose id matches the removed child, then redraws;
				// unlike the other callbacks this one has no exception handler.
				Question currentUpdatedQuestion = dataSnapshot.getValue(Question.class);
				for (int i = 0; i < questionArrayList.size(); i++) {
					if(questionArrayList.get(i).getQuestion_id() == currentUpdatedQuestion.getQuestion_id()) {
						questionArrayList.remove(i);
					}
				}
				updateView();
			}

			// Moves and cancellations are ignored, so the list keeps its arrival order.
			@Override
			public void onChildMoved(DataSnapshot dataSnapshot, String s) {

			}

			@Override
			public void onCancelled(FirebaseError firebaseError) {

			}
		});

	}

	/*
	setting visibility of question feedback button
	 */
	private void setVisibilityOfFeedbackBtn() {
		/*
		check if qid is present in saved list or not
		 */
		String qId = "";
		// With no question shown yet, the id "0" is looked up.
		if (currentQuestion == null) {
			qId = "0";
		} else {
			qId = currentQuestion.getQuestion_id() + "";
		}
		// The application-wide list holds ids as strings, so the numeric id is turned into a
		// string first; a listed id hides the button.
		if (LGApplication.questionIdsListForQNFeedback.contains(qId)) {
			questionFeedback.setVisibility(View.GONE);
		} else {
			questionFeedback.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Redraws the question at currentIndex from questionArrayList: question block, choices,
	 * bookmark icon, answer painting, navigation buttons and the number grid. Every change of
	 * list, index, answer or bookmark goes through here, and it also owns the progress HUD and the
	 * index wrap.
	 */
	private void updateView() {

		/*
		 count of question and db is same, remove progess
		 */
		if(QuestionCount==questionArrayList.size())
		{
			// The HUD closes only when the list size equals QuestionCount exactly; with
			// QuestionCount 10 it closes when the tenth question arrives.
			LGTools.StopProgressHUD();
		}

		/*
		current index is greater than count
		 */
		if(currentIndex>=QuestionCount)
		{
			// Because currentIndex is static, it may be past this session's range, so any value at
			// or above QuestionCount returns to 0. With an absent count extra QuestionCount is 0,
			// and the index becomes 0 on every redraw.
			currentIndex=0;
		}

		try {

			// Nothing is redrawn while the question at currentIndex has not loaded yet; for
			// example, index 4 waits until five questions are listed.
			if (questionArrayList.size() > 0 && questionArrayList.size() > currentIndex) {
				currentQuestion = questionArrayList.get(currentIndex);
				// Marks the shown question visited in the list only; no request is sent here.
				questionArrayList.get(currentIndex).setVisited(1);
			/*
			common for all type
			 */
				mcqBookMarkPart.setVisibility(View.VISIBLE);
				questionCount.setText(String.valueOf((currentIndex + 1) + "/" + questionArrayList.size()));

				// Each part stays empty when its field is null or blank, so the question block
				// shows only the parts a question has.
				String directionMessage = "", directionImage = "", statementMessage = "", conclusionMessage = "", questionMessage = "", questionImage = "";


				if (currentQuestion.getDirection() != null && !"".equals(currentQuestion.getDirection().trim()))
				{
					// Labels come from string resources and are followed by a newline and the
					// trimmed text; the question text itself is not trimmed.
					directionMessage = currentQuestion.getDirection() == null ? "" : getString(R.string.direction) + "\n" + currentQuestion.getDirection().trim();
				}

				// Images are wrapped in an img tag sized to full width with automatic height.
				if (currentQuestion.getDirection_image() != null && !currentQuestion.getDirection_image().isEmpty())
					directionImage = "<img style=\"width:100%;height: auto;\" src=\"" + currentQuestion.getDirection_image() + "\">";

				if (currentQuestion.getStatement() != null  && !"".equals(currentQuestion.getStatement().trim()))
				{
					statementMessage = currentQuestion.getStatement() == null ? "" : "\n" +  getString(R.string.statement) + "\n" + currentQuestion.getStatement().trim();
				}

				if (currentQuestion.getConclusion() != null && !"".equals(currentQuestion.getConclusion().trim()))
				{
					conclusionMessage = currentQuestion.getConclusion() == null ? "" : "\n" + getString(R.string.conclusion) + "\n" + currentQuestion.getConclusion().trim();
				}

				if (currentQuestion.getQuestion() != null && !"".equals(currentQuestion.getQuestion().trim()))
				{
					questionMessage = currentQuestion.getQuestion() == null ? "" :  "\n" + getString(R.string.question) + "\n" + currentQuestion.getQuestion();
				}

				if (currentQuestion.getQuestion_image() != null && !currentQuestion.getQuestion_image().isEmpty())
					questionImage = "<img style=\"width:100%;height: auto;\" src=\"" + currentQuestion.getQuestion_image() + "\">";

				quizDirection.setTextInQuestionBlock(directionMessage, directionImage, statementMessage, conclusionMessage, questionMessage, questionImage);

				//MCQ
				if (currentQuestion.getChoicea()!=null && !StringUtils.isEmpty(currentQuestion.getChoicea())) {
					// These texts are overwritten by setVisibilityOfChoiceButton below, which also
					// handles image questions and strips paragraph tags.
					txtChoiceA.setText(currentQuestion.getChoicea());
				}
				if (currentQuestion.getChoiceb()!=null && !StringUtils.isEmpty(currentQuestion.getChoiceb())) {
					txtChoiceB.setText(currentQuestion.getChoiceb());
				}
				if (currentQuestion.getChoicec()!=null && !StringUtils.isEmpty(currentQuestion.getChoicec())) {
					txtChoiceC.setText(currentQuestion.getChoicec());
				}

				if (currentQuestion.getChoiced()!=null && !StringUtils.isEmpty(currentQuestion.getChoiced())) {
					txtChoiceD.setText(currentQuestion.getChoiced());
				}

				if (currentQuestion.getChoicee()!=null && !StringUtils.isEmpty(currentQuestion.getChoicee())) {
					txtChoiceE.setText(currentQuestion.getChoicee());
				}
				// The outline icon is set first so a question that is not bookmarked never keeps
				// the filled icon from the previous one.
				bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark));
				if (currentQuestion.getBookMarked() == EPracticeQuestionStatus.ENABLED.getCode()) {
					bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_fill));
				}
				setVisibilityOfChoiceButton();


				// The first branch wins on index 0, so with a single question Next shows and
				// Previous hides; on the last index only Previous shows.
				if (currentIndex == 0) {
					nextBtn.setVisibility(View.VISIBLE);
					previousBtn.setVisibility(View.GONE);
				} else if (currentIndex >= questionArrayList.size() - 1) {
					nextBtn.setVisibility(View.GONE);
					previousBtn.setVisibility(View.VISIBLE);
				} else {
					nextBtn.setVisibility(View.VISIBLE);
					previousBtn.setVisibility(View.VISIBLE);
				}

				// The number grid adapter and its click listener are rebuilt on every redraw so
				// the drawer follows the current list.
				PracticeSideNavigationDrawerAdapter adapter =
						new PracticeSideNavigationDrawerAdapter(this, R.layout.numberpart, questionArrayList);
				mDrawerList.setAdapter(adapter);
				mDrawerList.setOnItemClickListener(new PracticeFireBaseActivity.DrawerItemClickListener());
				mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

				setupDrawerToggle();

			}
		} catch (Exception e)
		{
			if (LogFlag.bLogOn)
				Log.e(TAG, "Exception=======" + e.getMessage());
		}
	}

	/**
	 * Jumps straight to the tapped grid position, redraws, and closes the drawer.
	 */
	private class DrawerItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			currentIndex = position;
			updateView();
			mDrawerLayout.closeDrawer(Gravity.START);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.questionFeedback:
					// Opening the report screen needs a connection; without one the tap does
					// nothing.
					if (LGTools.checkInternetStatus(PracticeFireBaseActivity.this)) {
						gotoReportQuestion();
					}
					break;
				case R.id.previousBtn:
					// Previous stops at 0 and refreshes the feedback button for the new question.
					if (currentIndex > 0) {
						currentIndex--;
						updateView();
						setVisibilityOfFeedbackBtn();
					}
					break;
				case R.id.nextBtn:
					// Next lets the index grow up to the list size; updateView redraws only while
					// the index is inside the list and wraps it to 0 at QuestionCount.
					if (currentIndex < questionArrayList.size()) {
						currentIndex++;
						updateView();
						setVisibilityOfFeedbackBtn();
					}
					break;
				case R.id.bookMarkMCQ: {
					try {
						// Toggles between the enabled and disabled bookmark codes and updates the
						// icon at once. It then stores the new state on currentQuestion and sends
						// it through the normal submit, which also resends any stored answer and
						// score.
						int bookMarked = EPracticeQuestionStatus.DISABLED.getCode();
						if (currentQuestion.getBookMarked() == EPracticeQuestionStatus.ENABLED.getCode()) {
							bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark));
							bookMarked = EPracticeQuestionStatus.DISABLED.getCode();
						} else {
							bookMarkMCQ.setImageDrawable(getResources().getDrawable(R.drawable.bookmark_fill));
							bookMarked = EPracticeQuestionStatus.ENABLED.getCode();
						}
						currentQuestion.setBookMarked(bookMarked);
						setQuestionScoreListForSubmit();
						// This break leaves the switch, so the later break is reached only after
						// an exception here, which is ignored.
						break;
					} catch (Exception e) {
					}
					break;
				}
				default:
					break;
			}
		} catch (Exception e) {
			if (LogFlag.bLogOn)
				Log.e(TAG, "Exception=======" + e.getMessage());
		}
	}


	/*
action for questiion feedback (Report question)
 */
	private void gotoReportQuestion() {
		try {
			final Gson gson = new GsonBuilder().create();
			if (LGTools.checkInternetStatus(PracticeFireBaseActivity.this)) {
				Intent intent = new Intent(getApplicationContext(), ReportQuestionActivity_.class);
				// The report screen receives the practice navigation code, the user as JSON and
				// the current question id; any failure in building or starting it is ignored.
				intent.putExtra("EQnFeedbackNavigationStatus", EQnFeedbackNavigationStatus.PRACTICE_QUESTION.getCode());
				intent.putExtra("ActiveUser", gson.toJson(activeUser));
				intent.putExtra("QuestionId", currentQuestion.getQuestion_id());
				startActivity(intent);
			}
		} catch (Exception e)
		{

		}
	}

	/**
	 * Marks A as the pick with the red rounded drawable and sets the other four to the transparent
	 * rounded drawable; the B to E versions below differ only in which choice is red.
	 */
	private void setViewForChoiceASelection() {
		txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
		txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
	}

	private void setViewForChoiceBSelection() {
		txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
		txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
	}

	private void setViewForChoiceCSelection() {
		txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
		txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
	}

	private void setViewForChoiceDSelection() {
		txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
		txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
	}

	private void setViewForChoiceESelection() {
		txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornertransparent, null));
		txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
	}

	/**
	 * For image questions each choice shows its image as an img tag, and for others its text with
	 * p tags removed. An absent choice is hidden, and a hidden choice view is made visible again
	 * only by setCorrectAnswerBG; choice E's card follows E.
	 */
	private void setVisibilityOfChoiceButton() {

		if(currentQuestion!=null) {
			if (currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
				if (currentQuestion.getChoicea_image() != null && !currentQuestion.getChoicea_image().isEmpty()) {
					String img = "<img src='" + currentQuestion.getChoicea_image() + "'/>";
					txtChoiceA.setText(img);
				} else {
					txtChoiceA.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoiceb_image() != null && !currentQuestion.getChoiceb_image().isEmpty()) {
					String img = "<img src='" + currentQuestion.getChoiceb_image() + "'/>";
					txtChoiceB.setText(img);
				} else {
					txtChoiceB.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoicec_image() != null && !currentQuestion.getChoicec_image().isEmpty()) {
					String img = "<img src='" + currentQuestion.getChoicec_image() + "'/>";
					txtChoiceC.setText(img);
				} else {
					txtChoiceC.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoiced_image() != null && !currentQuestion.getChoiced_image().isEmpty()) {
					String img = "<img src='" + currentQuestion.getChoiced_image() + "'/>";
					txtChoiceD.setText(img);
				} else {
					txtChoiceD.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoicee_image() != null && !currentQuestion.getChoicee_image().isEmpty()) {
					String img = "<img src='" + currentQuestion.getChoicee_image() + "'/>";
					txtChoiceE.setText(img);
					txtChoiceEPart.setVisibility(View.VISIBLE);
				} else {
					txtChoiceE.setVisibility(View.GONE);
					txtChoiceEPart.setVisibility(View.GONE);
				}



			} else {

				if (currentQuestion.getChoicea() != null && !currentQuestion.getChoicea().isEmpty()) {
					// For example, "<p>42</p>" is shown as "42".
					String choiceText = currentQuestion.getChoicea().replace("<p>","");
					choiceText = choiceText.replace("</p>","");
					txtChoiceA.setText(choiceText == null ? "" : choiceText);
				} else {
					txtChoiceA.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoiceb() != null && !currentQuestion.getChoiceb().isEmpty()) {
					String choiceText = currentQuestion.getChoiceb().replace("<p>","");
					choiceText = choiceText.replace("</p>","");
					txtChoiceB.setText(choiceText == null ? "" : choiceText);
				} else {
					txtChoiceB.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoicec() != null && !currentQuestion.getChoicec().isEmpty()) {
					String choiceText = currentQuestion.getChoicec().replace("<p>","");
					choiceText = choiceText.replace("</p>","");
					txtChoiceC.setText(choiceText == null ? "" : choiceText);
				} else {
					txtChoiceC.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoiced() != null && !currentQuestion.getChoiced().isEmpty()) {
					String choiceText = currentQuestion.getChoiced().replace("<p>","");
					choiceText = choiceText.replace("</p>","");
					txtChoiceD.setText(choiceText == null ? "" : choiceText);
				} else {
					txtChoiceD.setVisibility(View.GONE);
				}

				if (currentQuestion.getChoicee() != null && !currentQuestion.getChoicee().isEmpty()) {
					String choiceText = currentQuestion.getChoicee().replace("<p>","");
					choiceText = choiceText.replace("</p>","");
					txtChoiceE.setText(choiceText == null ? "" : choiceText);
					txtChoiceEPart.setVisibility(View.VISIBLE);
				} else {
					txtChoiceE.setVisibility(View.GONE);
					txtChoiceEPart.setVisibility(View.GONE);
				}

			}
		}
		highlightMCQChoices(currentQuestion);
	}

	/**
	 * Shows the explanation only for answered questions. It then locks and paints answered
	 * questions or unlocks and clears unanswered ones, which is how revisiting a question restores
	 * its look.
	 */
	private void highlightMCQChoices(Question currentQuestion) {
		prepareMCQAnswerExplanation();

		if (currentQuestion.getAnswered() == EPracticeQuestionStatus.ENABLED.getCode()) {
			//Answered Question
			setChoiceSelectionEnabled(false);
			isUserAnswerAndCorrectAnswerMatch(currentQuestion);
		} else {
			//Not Answered Question
			setChoiceSelectionEnabled(true);
			setTransparentBackgroundForAllChoice();
		}
	}

	/**
	 * Clears all choices first; only the multiple choice, direction and image types are then
	 * painted, and other types stay plain.
	 */
	private void isUserAnswerAndCorrectAnswerMatch(Question currentQuestion) {
		setTransparentBackgroundForAllChoice();
		if ((currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()) ||
				(currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) {
			showCorrectAnswer(currentQuestion);
		} else if (currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
			showCorrectAnswer(currentQuestion);
		}
	}

	private void showCorrectAnswer(Question currentQuestion) {

		// The match test trims both sides and uses the text answer field for every type. On a
		// match each choice equal to the user answer turns green; otherwise the pick turns red and
		// the correct one green.
		if (currentQuestion.getUserAnswer().trim().equals(currentQuestion.getAnswer().trim())) {
			if ((currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()) ||
					(currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) {
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoicea(), txtChoiceA);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoiceb(), txtChoiceB);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoicec(), txtChoiceC);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoiced(), txtChoiceD);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoicee(), txtChoiceE);

			} else if (currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoicea_image(), txtChoiceA);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoiceb_image(), txtChoiceB);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoicec_image(), txtChoiceC);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoiced_image(), txtChoiceD);
				setCorrectAnswerBG(currentQuestion, currentQuestion.getChoicee_image(), txtChoiceE);
			}
		} else {
			setViewForCorrectAndWrongAnswer(currentQuestion);
		}
	}

	/**
	 * Also makes the view visible; the comparison is exact, without trimming.
	 */
	private void setCorrectAnswerBG(Question currentQuestion, String choice, MathJaxWebView choiceView) {
		choiceView.setVisibility(View.VISIBLE);
		if (choice!=null) {
			if (currentQuestion.getUserAnswer().equals(choice)) {
				choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
			}
		}
	}


	/**
	 * Text types pass trimmed answers; image types pass them as stored, and the helper trims them
	 * itself.
	 */
	private void setViewForCorrectAndWrongAnswer(Question currentQuestion) {
		if ((currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()) ||
				(currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) {
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoicea(), currentQuestion.getUserAnswer().trim(), currentQuestion.getAnswer().trim(), txtChoiceA);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoiceb(), currentQuestion.getUserAnswer().trim(), currentQuestion.getAnswer().trim(), txtChoiceB);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoicec(), currentQuestion.getUserAnswer().trim(), currentQuestion.getAnswer().trim(), txtChoiceC);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoiced(), currentQuestion.getUserAnswer().trim(), currentQuestion.getAnswer().trim(), txtChoiceD);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoicee(), currentQuestion.getUserAnswer().trim(), currentQuestion.getAnswer().trim(), txtChoiceE);
		} else if (currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoicea_image(), currentQuestion.getUserAnswer(), currentQuestion.getAnswer_image(), txtChoiceA);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoiceb_image(), currentQuestion.getUserAnswer(), currentQuestion.getAnswer_image(), txtChoiceB);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoicec_image(), currentQuestion.getUserAnswer(), currentQuestion.getAnswer_image(), txtChoiceC);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoiced_image(), currentQuestion.getUserAnswer(), currentQuestion.getAnswer_image(), txtChoiceD);
			setCorrectAnswerAndWrngAnswerBG(currentQuestion.getChoicee_image(), currentQuestion.getUserAnswer(), currentQuestion.getAnswer_image(), txtChoiceE);
		}
	}

	/**
	 * Red is applied before green, so a choice that is both the pick and the correct answer ends
	 * green. For example, with choice "C", user answer "A" and answer " C ", there is no red and
	 * the choice turns green after trimming.
	 */
	private void setCorrectAnswerAndWrngAnswerBG(String choice, String userAnswer, String answer, MathJaxWebView choiceView) {
		if (choice!=null) {
			if (userAnswer.trim().equals(choice.trim())) {
				choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerred, null));
			}
			if (answer.trim().equals(choice.trim())) {
				choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
			}
		}
	}

	/**
	 * Hides the explanation area and zoom button, then reopens them only for answered questions.
	 * Text is shown unless, after trimming, it equals one of the four no-explanation resources. An
	 * explanation image replaces it with text plus image and shows the zoom button, with empty
	 * text when the explanation is null.
	 */
	private void prepareMCQAnswerExplanation() {
		answerExplanationMCQPart.setVisibility(View.GONE);
		answerExplanationMCQ.setVisibility(View.GONE);
		zoomButtonExplnImage.setVisibility(View.GONE);

		if (currentQuestion.getAnswered() == EPracticeQuestionStatus.ENABLED.getCode()) {
			if ((currentQuestion.getExplanation()!=null &&
					!currentQuestion.getExplanation().isEmpty()) &&
					(!getResources().getString(R.string.no_explanation).equals(currentQuestion.getExplanation().trim())) &&
					(!getResources().getString(R.string.no_explanation1).equals(currentQuestion.getExplanation().trim())) &&
					(!getResources().getString(R.string.no_explanation2).equals(currentQuestion.getExplanation().trim())) &&
					(!getResources().getString(R.string.no_explanation3).equals(currentQuestion.getExplanation().trim()))) {
				answerExplanationMCQ.setText(getString(R.string.solution) + "\n\n" + currentQuestion.getExplanation());
				answerExplanationMCQPart.setVisibility(View.VISIBLE);
			}

			if (currentQuestion.getExplanation_image() != null && !currentQuestion.getExplanation_image().isEmpty()) {
				answerExplanationMCQ.setExplanationWithImage(currentQuestion.getExplanation() == null ? "" :  getString(R.string.solution) + "\n\n" +  currentQuestion.getExplanation(), currentQuestion.getExplanation_image());
				answerExplanationMCQPart.setVisibility(View.VISIBLE);
				zoomButtonExplnImage.setVisibility(View.VISIBLE);
			}else{
				zoomButtonExplnImage.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Same as prepareMCQAnswerExplanation without the answered check, since choice listeners call
	 * it before calculateScore marks the question answered; here the explanation is compared with
	 * the placeholders untrimmed.
	 */
	private void prepareMCQAnswerExplanationChoiceClick() {
		answerExplanationMCQPart.setVisibility(View.GONE);
		answerExplanationMCQ.setVisibility(View.GONE);
		zoomButtonExplnImage.setVisibility(View.GONE);
		if ((currentQuestion.getExplanation()!=null &&
				!currentQuestion.getExplanation().isEmpty()) &&
				(!getResources().getString(R.string.no_explanation).equals(currentQuestion.getExplanation())) &&
				(!getResources().getString(R.string.no_explanation1).equals(currentQuestion.getExplanation())) &&
				(!getResources().getString(R.string.no_explanation2).equals(currentQuestion.getExplanation())) &&
				(!getResources().getString(R.string.no_explanation3).equals(currentQuestion.getExplanation()))) {
			answerExplanationMCQ.setText(getString(R.string.solution) + "\n\n" + currentQuestion.getExplanation());
			answerExplanationMCQPart.setVisibility(View.VISIBLE);
		}
		if (currentQuestion.getExplanation_image() != null && !currentQuestion.getExplanation_image().isEmpty()) {
			answerExplanationMCQ.setExplanationWithImage(currentQuestion.getExplanation() == null ? "" : getString(R.string.solution) + " \n\n" + currentQuestion.getExplanation(), currentQuestion.getExplanation_image());
			zoomButtonExplnImage.setVisibility(View.VISIBLE);
			answerExplanationMCQPart.setVisibility(View.VISIBLE);
		}else{
			zoomButtonExplnImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Uses the plain transparent color, unlike the transparent rounded drawable the selection
	 * helpers use.
	 */
	private void setTransparentBackgroundForAllChoice() {
		txtChoiceA.setBackground(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
		txtChoiceB.setBackground(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
		txtChoiceC.setBackground(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
		txtChoiceD.setBackground(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
		txtChoiceE.setBackground(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
	}

	/**
	 * Both flags are set together for every choice view; the choice listeners lock them after a
	 * pick, and highlightMCQChoices unlocks them for unanswered questions.
	 */
	private void setChoiceSelectionEnabled(boolean enabled) {
		txtChoiceA.setEnabled(enabled);
		txtChoiceB.setEnabled(enabled);
		txtChoiceC.setEnabled(enabled);
		txtChoiceD.setEnabled(enabled);
		txtChoiceE.setEnabled(enabled);

		txtChoiceA.setClickable(enabled);
		txtChoiceB.setClickable(enabled);
		txtChoiceC.setClickable(enabled);
		txtChoiceD.setClickable(enabled);
		txtChoiceE.setClickable(enabled);
	}

	/**
	 * Paints only the correct choice green and leaves the others as they are, so the red pick set
	 * just before stays visible when it is wrong. For example, picking A when the answer is C
	 * gives A red and C green.
	 */
	private void setViewForCorrectAnswer() {

		if ((currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE.getCode()) ||
				(currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION.getCode())) {
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer(), currentQuestion.getChoicea(), txtChoiceA);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer(), currentQuestion.getChoiceb(), txtChoiceB);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer(), currentQuestion.getChoicec(), txtChoiceC);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer(), currentQuestion.getChoiced(), txtChoiceD);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer(), currentQuestion.getChoicee(), txtChoiceE);

		} else if (currentQuestion.getQuestion_type_id() == EQuestionType.QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE.getCode()) {
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer_image(), currentQuestion.getChoicea_image(), txtChoiceA);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer_image(), currentQuestion.getChoiceb_image(), txtChoiceB);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer_image(), currentQuestion.getChoicec_image(), txtChoiceC);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer_image(), currentQuestion.getChoiced_image(), txtChoiceD);
			setCorrectAnswerBGForNotAnswered(currentQuestion.getAnswer_image(), currentQuestion.getChoicee_image(), txtChoiceE);
		}
	}

	/**
	 * Compares trimmed values; a null answer throws inside the try and the view is left unchanged.
	 */
	private void setCorrectAnswerBGForNotAnswered(String answer, String choice, MathJaxWebView choiceView) {
		try {
			if (choice != null) {
				if (answer.trim().equals(choice.trim())) {
					choiceView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundedcornerlitegreen, null));
				}
			}
		} catch (Exception e) {
		}
	}
}
