/*
 * Turns Volley replies for FeedbackForm into changes to its layouts, lists and local answer table,
 * with the kind number choosing the branch. For a reply, kind 0 reads a submit result and either
 * shows the certificate or toasts the server message. Any other kind parses the question list,
 * stores one answer row per question and binds a MultiViewAdapter. For an error, kind 1 toasts on
 * timeout or network failures and hides the progress dialog, while other kinds swap the screen to
 * the no-connection layout.
 */
package app.certificate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.ui.certificate.FeedbackForm;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final FeedbackForm form;

    // 0: result of submitting the answers, other: the list of questions
    @Override
    public void onResponse(Object responseObject) {
        switch(this.kind) {
            case 0:
                String responseCheck = (String)responseObject;
                int state = FeedbackForm.STATE;
                // Progress is hidden first, so it is gone whether the reply succeeds, fails or
                // cannot be parsed.
                this.form.hideProgress();

                try {
                    JSONObject jsonObj = new JSONObject(responseCheck);
                    // getBoolean throws JSONException when "success" is missing or cannot be read
                    // as a boolean; that lands in the catch, which toasts the exception text.
                    boolean isSuccess = jsonObj.getBoolean("success");
                    // "link_certificat" is read only on success, so a failure without it still
                    // shows the server message.
                    if(isSuccess) {
                        String certificateUrl = jsonObj.getString("link_certificat");
                        // The question screen's layouts are all hidden before showCertificate
                        // runs, so none of them stays visible beside the certificate.
                        this.form.binding.contentLayout.setVisibility(View.GONE);
                        this.form.binding.mainLayout.setVisibility(View.GONE);
                        this.form.binding.loadingLayout.setVisibility(View.GONE);
                        this.form.showCertificate(certificateUrl);
                    } else {
                        String message = jsonObj.getString("message");
                        ClassLib.ToastShow(this.form.getApplicationContext(), message, "error");
                        this.form.hideProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(this.form.getApplicationContext(), e.getMessage(), "error");
                    this.form.hideProgress();
                }
                break;
            default:
                // A reply that comes after the form is gone finds its database closed (onDestroy).
                if (this.form.isDestroyed()) {
                    return;
                }
                String response = (String)responseObject;
                // The loading layout gives way to the content before parsing, so both the empty
                // state and the question list appear on a visible screen.
                this.form.binding.loadingLayout.setVisibility(View.GONE);
                this.form.binding.contentLayout.setVisibility(View.VISIBLE);
                this.form.binding.mainLayout.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    boolean isSuccess = jsonObj.getBoolean("success");
                    if(isSuccess) {
                        // A successful reply without "data" is treated as having no questions, not
                        // as an error.
                        if(!jsonObj.has("data")) {
                            this.form.showEmptyState();
                        } else {
                            JSONArray array = jsonObj.getJSONArray("data");
                            // Only the in-memory list is cleared here; rows already in the local
                            // answer table are left as they are.
                            this.form.questionList.clear();

                            // If any question lacks one of the keys read below, getString throws
                            // and the catch shows the empty state. Rows already inserted for
                            // earlier questions stay in the table, and no adapter is set.
                            for(int i = 0; i < array.length(); ++i) {
                                JSONObject questionObject = array.getJSONObject(i);
                                ModelQuestion questionModel = new ModelQuestion();
                                questionModel.setId(questionObject.getString("id"));
                                questionModel.setId_detail(questionObject.getString("id_detail"));
                                questionModel.setId_event(questionObject.getString("id_event"));
                                questionModel.setType_form(questionObject.getString("type_form"));
                                questionModel.setQuestion(questionObject.getString("question"));
                                questionModel.setAnswer(questionObject.getString("answer"));
                                questionModel.setRequired(questionObject.getString("required"));
                                questionModel.setFlag_aktif(questionObject.getString("flag_aktif"));
                                questionModel.setFlag_default(questionObject.getString("flag_default"));
                                // Store an empty answer row for every question
                                this.form.localDb.insertCertifAnswer(ClassLib.ramdon(20, "1596320478QAZXSWEDCVFRTGBNHYUJMKIOLP", ""), questionObject.getString("id"), questionObject.getString("id_detail"), questionObject.getString("id_event"), "", questionObject.getString("required"));
                                this.form.questionList.add(questionModel);
                            }

                            // An empty "data" array reaches this point with size 0 and gets the
                            // same empty state as a missing array.
                            if(this.form.questionList.size() > 0) {
                                MultiViewAdapter dataAdapter = new MultiViewAdapter(this.form.getApplicationContext(), this.form.questionList);
                                ((RecyclerView)this.form.binding.questionRecycler).setAdapter(dataAdapter);
                            } else {
                                this.form.showEmptyState();
                            }
                        }
                    } else {
                        this.form.showEmptyState();
                    }
                } catch (JSONException e) {
                    // A parse failure is shown as an empty form, not as an error message.
                    this.form.showEmptyState();
                }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch(this.kind) {
            case 1:
                int state = FeedbackForm.STATE;
                volleyError.getMessage();
                // Only timeouts and network errors get the connection-lost toast; any other
                // VolleyError, such as a server error, just hides the progress dialog.
                if(volleyError instanceof TimeoutError || volleyError instanceof NetworkError) {
                    ClassLib.ToastShow(this.form.getApplicationContext(), this.form.getString(R.string.connection_lost), "error");
                }

                this.form.hideProgress();
                break;
            default:
                // For every kind except 1, the main layout stays visible while content, loading
                // and footer are hidden, leaving the error views with the no-connection texts.
                this.form.binding.contentLayout.setVisibility(View.GONE);
                this.form.binding.mainLayout.setVisibility(View.VISIBLE);
                this.form.binding.loadingLayout.setVisibility(View.GONE);
                this.form.binding.footerLayout.setVisibility(View.GONE);
                this.form.binding.errorLayout.setVisibility(View.VISIBLE);
                this.form.binding.errorImage.setVisibility(View.VISIBLE);
                this.form.binding.errorTitle.setText(R.string.no_internet_connection);
                this.form.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
        }
    }

    public FeedbackResponseListener(FeedbackForm form, int kind) {
        this.kind = kind;
        this.form = form;
    }
}
