/*
 * Drives the feedback step of a certificate claim. bind reads the extras, opens the local store,
 * empties its answer table and wires back and submit. The base onCreate then calls loadData, which
 * queues an EventParamsRequest for the questions. One LocalDatabaseAccess, held under two names,
 * stays open for the activity's whole life and is closed in onDestroy. Open and Close on the link
 * dialog use different listener classes.
 */
package id.obtalor.android.app.ui.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.MultiClickListener;
import app.certificate.ActionClickListener;
import app.certificate.EventParamsRequest;
import app.certificate.FeedbackClickListener;
import app.certificate.FeedbackResponseListener;
import androidx.appcompat.app.AlertDialog;
import app.service.LocalDatabaseAccess;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelAnswer;
import id.obtalor.android.app.model.ModelQuestion;

import java.util.ArrayList;

import network.VolleySingleton;

/**
 * The event feedback form shown before a certificate is released (extras id_certificat,
 * id_event, otp, title). Questions come from the server and their answers are kept in the local
 * database (LocalDatabaseAccess type 1) until the form is sent; the answer then gives the
 * certificate link.
 */
public class FeedbackForm extends CertificateScreen {
    public static final int STATE = 0;

    public Views binding;
    public BottomSheetDialog bottomSheet;
    public LocalDatabaseAccess localDb;
    /** The same local store; the form sends what it holds. */
    public LocalDatabaseAccess answerAdapter;
    /**
     * Final references: the lists can be filled and cleared, but never replaced.
     */
    public final ArrayList<ModelQuestion> questionList = new ArrayList<>();
    public final ArrayList<ModelAnswer> answerList = new ArrayList<>();
    public String eventId = "";
    public String otp = "";
    public String idQuestionDetail = "";

    /** The views of activity_feedback_form that the listeners use. */
    public static final class Views {
        public final LinearLayout mainLayout, contentLayout, loadingLayout, footerLayout, errorLayout;
        public final ImageView errorImage;
        public final TextView errorTitle, errorMessage;
        public final View questionRecycler, titleView;

        Views(View root) {
            mainLayout = root.findViewById(R.id.lay_main);
            contentLayout = root.findViewById(R.id.lay_content);
            loadingLayout = root.findViewById(R.id.lay_load);
            footerLayout = root.findViewById(R.id.lay_footer);
            errorLayout = root.findViewById(R.id.lay_error);
            errorImage = root.findViewById(R.id.iv_lost_connection);
            errorTitle = root.findViewById(R.id.tv_head_message);
            errorMessage = root.findViewById(R.id.tv_message);
            questionRecycler = root.findViewById(R.id.rv_question);
            titleView = root.findViewById(R.id.tv_title);
        }
    }

    public FeedbackForm() {
        super(R.layout.activity_feedback_form);
    }

    @Override
    void bind(View root) {
        // bind runs before the base calls loadData, so binding is ready when loadData changes the
        // loading and error views.
        binding = new Views(root);
        bottomSheet = new BottomSheetDialog(this);
        certificateId = extra("id_certificat");
        eventId = extra("id_event");
        otp = extra("otp");
        ((TextView) binding.titleView).setText(extra("title"));
        // The store must be opened before its database field is used by the delete below and
        // later.
        localDb = new LocalDatabaseAccess(this, 1);
        localDb.open();
        // Answers of an earlier, unsent form are dropped: the questions are stored again below.
        localDb.database.delete("feedbackform_certif_answer_table", null, null);
        // An alias, not a second connection: closing localDb.database closes the one both names
        // use.
        answerAdapter = localDb;
        ((RecyclerView) binding.questionRecycler).setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(new FeedbackClickListener(this, 2));
        findViewById(R.id.btn_submit).setOnClickListener(new FeedbackClickListener(this, 1));
    }

    /** Asks for the questions of the event. */
    public void loadData() {
        // Shows loading and hides content and error; the footer is left as it was.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        EventParamsRequest request = new EventParamsRequest(this, Config.URL_FEEDBACK_FORM, new FeedbackResponseListener(this, 2), new FeedbackResponseListener(this, 2));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /** The event has no feedback question. */
    public void showEmptyState() {
        // The error layout is reused without its image, and the footer is hidden so the form can't
        // be sent without questions.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorImage.setVisibility(View.GONE);
        binding.errorTitle.setText(R.string.data_not_found);
        binding.errorMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    @Override
    View.OnClickListener open(String link) {
        // Open goes to MultiClickListener 29 with the link, while Close uses ActionClickListener 0
        // holding the dialog, unlike the claim screen.
        return new MultiClickListener(this, 29, link);
    }

    @Override
    View.OnClickListener close(AlertDialog dialog) {
        return new ActionClickListener(this, 0, dialog);
    }

    @Override
    protected void onDestroy() {
        // Guarded because bind may not have run or opened the store; the database is closed before
        // super.onDestroy.
        if (localDb != null && localDb.database != null) {
            localDb.database.close();
        }
        super.onDestroy();
    }
}
