/*
 * Parses JSON replies from the server for several screens, with one behavior per kind fixed at
 * construction. Kinds 0, 1, 3 and 4 handle a helpful vote on a review row, kind 2 a follow toggle,
 * and every other kind the buyer's question form. The owner, holder and model are untyped and cast
 * per kind: an adapter, a row binding and a model for the row kinds, and for the form the activity
 * and two id strings. Each row branch first re-enables the row's control, then reads a success
 * flag and either updates the row through its adapter or toasts the server's message.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;

import app.binding.TenViewBinding;
import app.binding.FollowingItemBinding;
import id.obtalor.android.app.R;
import app.binding.ReviewItemBinding;
import id.obtalor.android.app.model.ModelEventReview;
import id.obtalor.android.app.model.ModelExpenReview;
import id.obtalor.android.app.model.ModelFollowing;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.model.ModelReview;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.utils.ClassLib;
import app.binding.OrderItemBinding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared Volley listener; "kind" selects helpful-vote, follow or buyer-question handling.
public final class ResponseHandler implements Response.Listener<String> {
    public final int kind;
    /**
     * Cast in onResponse to the adapter for kinds 0 to 4 and to BuyerInformationEvent for the
     * rest.
     */
    public final Object owner;
    public final Object holder;
    public final Object model;
    /**
     * Row position passed to updateHelpful in the vote kinds; in the form kind, 1 means show the
     * mandatory-questions warning.
     */
    public final int position;

    @Override
    public final void onResponse(String response) {
        int pos = this.position;
        int k = this.kind;
        Object model = this.model;
        Object holder = this.holder;
        Object owner = this.owner;
        // kind and position are copied to locals once; the vote branches read pos, while the form
        // branch reads the position field directly.
        switch (k) {
            case 0:
                EventReviewAdapter adapter0 = (EventReviewAdapter) owner;
                ReviewItemBinding binding0 = (ReviewItemBinding) holder;
                ModelEventReview review0 = (ModelEventReview) model;
                Context context0 = adapter0.context;
                // Enabled again before parsing, so the rating area is usable again whether the
                // reply succeeds, fails or is not valid JSON.
                binding0.ratingLayout.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean success key throws JSONException and ends in the
                    // catch below, which toasts the exception message.
                    if (jsonObject.getBoolean("success")) {
                        final String success = jsonObject.getString("helpful");
                        String helpful_total = jsonObject.getString("helpful_total");
                        // Only the exact string 0 means not helpful; any other value, such as 1,
                        // is passed on as state 1 together with the server's total.
                        if (success.equals("0")) {
                            // helpful_total goes through Integer.parseInt, whose
                            // NumberFormatException this JSONException catch does not handle.
                            adapter0.updateHelpful(binding0, review0, pos, 0, Integer.parseInt(helpful_total));
                        } else {
                            adapter0.updateHelpful(binding0, review0, pos, 1, Integer.parseInt(helpful_total));
                        }
                    } else {
                        // On success false the server's message is toasted and the row is left as
                        // it was apart from the re-enabled control.
                        String message = jsonObject.getString("message");
                        ClassLib.ToastShow(context0, message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(context0, e.getMessage(), "error");
                }
                break;
            // Same helpful-vote handling as kind 0, for ExpenReviewAdapter rows.
            case 1:
                ExpenReviewAdapter adapter1 = (ExpenReviewAdapter) owner;
                ReviewItemBinding binding1 = (ReviewItemBinding) holder;
                ModelExpenReview modelv02 = (ModelExpenReview) model;
                Context context = adapter1.context;
                binding1.ratingLayout.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        final String success = jsonObject.getString("helpful");
                        String helpful_total = jsonObject.getString("helpful_total");
                        if (success.equals("0")) {
                            adapter1.updateHelpful(binding1, modelv02, pos, 0, Integer.parseInt(helpful_total));
                        } else {
                            adapter1.updateHelpful(binding1, modelv02, pos, 1, Integer.parseInt(helpful_total));
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        ClassLib.ToastShow(context, message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(context, e.getMessage(), "error");
                }
                break;
            case 2:
                FollowingAdapter adapterV2 = (FollowingAdapter) owner;
                Context context1 = adapterV2.context;
                FollowingItemBinding binding2 = (FollowingItemBinding) holder;
                ModelFollowing modelV2 = (ModelFollowing) model;
                // The follow button is enabled again first, for the same reason as the rating area
                // above.
                binding2.followButton.setEnabled(true);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        final String success = jsonObject.getString("follow");
                        // follow of 0 sets state 0, anything else state 1; unlike the vote kinds
                        // no count is read.
                        if (success.equals("0")) {
                            adapterV2.updateFollowState(binding2, modelV2, 0);
                        } else {
                            adapterV2.updateFollowState(binding2, modelV2, 1);
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        ClassLib.ToastShow(context1, message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(context1, e.getMessage(), "error");
                }
                break;
            case 3:
                ReviewAdapter adapterV1 = (ReviewAdapter) owner;
                Context context2 = adapterV1.context;
                OrderItemBinding binding3 = (OrderItemBinding) holder;
                ModelReview modelV1 = (ModelReview) model;
                // Here the control re-enabled is the helpfulLayout of an OrderItemBinding rather
                // than a ReviewItemBinding's rating area.
                binding3.helpfulLayout.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        final String success = jsonObject.getString("helpful");
                        String helpful_total = jsonObject.getString("helpful_total");
                        if (success.equals("0")) {
                            adapterV1.updateHelpful(binding3, modelV1, pos, 0, Integer.parseInt(helpful_total));
                        } else {
                            adapterV1.updateHelpful(binding3, modelV1, pos, 1, Integer.parseInt(helpful_total));
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        ClassLib.ToastShow(context2, message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(context2, e.getMessage(), "error");
                }
                break;
            // Same helpful-vote handling, for HotelReviewListAdapter rows bound with TenViewBinding.
            case 4:
                HotelReviewListAdapter adapterV3 = (HotelReviewListAdapter) owner;
                Context context3 = adapterV3.context;
                TenViewBinding binding4 = (TenViewBinding) holder;
                ModelReview modelV3 = (ModelReview) model;
                binding4.helpfulLayout.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        final String success = jsonObject.getString("helpful");
                        String helpful_total = jsonObject.getString("helpful_total");
                        if (success.equals("0")) {
                            adapterV3.updateHelpful(binding4, modelV3, pos, 0, Integer.parseInt(helpful_total));
                        } else {
                            adapterV3.updateHelpful(binding4, modelV3, pos, 1, Integer.parseInt(helpful_total));
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        ClassLib.ToastShow(context3, message, "error");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(context3, e.getMessage(), "error");
                }
                break;
            default:
                BuyerInformationEvent eventV1 = (BuyerInformationEvent) owner;
                // A reply that comes after the screen is gone finds its databases closed (onDestroy).
                if (eventV1.isDestroyed()) {
                    return;
                }
                // The loader and data views are hidden and the empty view shown before the reply
                // is parsed.
                eventV1.loadLayout.setVisibility(View.GONE);
                eventV1.dataLayout.setVisibility(View.GONE);
                eventV1.emptyLayout.setVisibility(View.VISIBLE);
                // For this kind the holder is the event id and the model the id_aut value, both
                // stored with the answer rows below.
                String id_event = (String) holder;
                String id_aut = (String) model;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws on a missing key, which the catch below turns into the
                    // empty result.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        if (jsonObject.has("data")) {
                            JSONArray extractArray = jsonObject.getJSONArray("data");
                            // The activity's pendingItems list is cleared and refilled, so a
                            // repeated reply replaces the questions instead of appending to them.
                            final List<ModelQuestion> data = eventV1.pendingItems;
                            data.clear();
                            for (int i = 0; i < extractArray.length(); i++) {
                                JSONObject obj = extractArray.getJSONObject(i);
                                ModelQuestion model1 = new ModelQuestion();
                                model1.setId(obj.getString("id"));
                                model1.setId_detail(obj.getString("id_detail"));
                                model1.setId_event(obj.getString("id_event"));
                                model1.setType_form(obj.getString("type_form"));
                                model1.setQuestion(obj.getString("question"));
                                model1.setAnswer(obj.getString("answer"));
                                model1.setRequired(obj.getString("required"));
                                model1.setFlag_aktif(obj.getString("flag_aktif"));
                                model1.setFlag_default(obj.getString("flag_default"));

                                // An answer row is looked up by event id and question id; the
                                // cursor is closed right after taking its count.
                                Cursor cursorAdd = eventV1.participantDao.queryAddformByParticipantQuestion(id_event, obj.getString("id"));
                                int total = cursorAdd.getCount();
                                cursorAdd.close();
                                // Only a question with no stored answer gets a new row, with an
                                // empty answer, its required flag and a ramdon id, so reloading
                                // the form keeps earlier answers and does not duplicate rows.
                                // Example: three questions, one already answered, inserts two
                                // rows.
                                if (total <= 0) {
                                    String random = ClassLib.ramdon(20, "159632478QAZXSWEDCVFRTGBNHYUJMKIOLP", "");
                                    eventV1.participantDao.insertAddformAnswer(random, obj.getString("id"), obj.getString("id_detail"), obj.getString("id_event"), "", obj.getString("required"), id_event, id_aut);
                                }
                                data.add(model1);
                            }

                            if (data.size() > 0) {
                                // A new FilterAdapter over the filled list replaces the question
                                // list's adapter on each successful reply.
                                FilterAdapter adapter_ = new FilterAdapter(eventV1, data, id_event, id_aut);
                                eventV1.questionList.setAdapter(adapter_);

                                // With position 1 the view scrolls to addFormLayout, shakes it and
                                // toasts the please-answer-all-mandatory-questions string; any
                                // other position just shows the list.
                                if (position == 1) {
                                    ClassLib.nestedscrollToViewTop(eventV1.scrollView, eventV1.addFormLayout);
                                    ClassLib.ElementShakke(eventV1, eventV1.addFormLayout, "");
                                    ClassLib.ToastShow(eventV1.getApplicationContext(), eventV1.getString(R.string.please_answer_all_mandatory_questions), "error");
                                }
                            } else {
                                // An empty data array, a missing data key, success false and
                                // malformed JSON all end in showEmptyResult.
                                eventV1.showEmptyResult();
                            }
                        } else {
                            eventV1.showEmptyResult();
                        }
                    } else {
                        eventV1.showEmptyResult();
                    }
                } catch (JSONException e) {
                    eventV1.showEmptyResult();
                }
                break;
        }
    }

    /**
     * Argument order is owner, holder, model, position, then kind, which differs from the field
     * order.
     */
    public ResponseHandler(Object owner, Object holder, Object model, int position, int k) {
        this.kind = k;
        this.owner = owner;
        this.holder = holder;
        this.model = model;
        this.position = position;
    }
}
