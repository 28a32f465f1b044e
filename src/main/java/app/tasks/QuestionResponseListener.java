/*
 * Handles a JSON list of form questions for a buyer-information screen and, as GuardedWork,
 * reschedules a delivery at the next attempt. onResponse fills the activity's pendingItems, makes
 * sure each question has a stored answer row, and shows either the list or the empty state. The
 * step value decides whether the form is also scrolled to, shaken and flagged with a
 * mandatory-questions toast. The same two Object fields are cast to different types in each
 * method, so only the method matching the caller's arguments works.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;

import com.android.volley.Response;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelQuestion;
import id.obtalor.android.app.ui.event.BuyerInformationEvent;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.FilterAdapter;
import app.sync.GuardedWork;
import app.delivery.DeliveryContext;

public final class QuestionResponseListener implements GuardedWork, Response.Listener {
  public final Object target;
  public final int step;
  public final Object eventId;

  public QuestionResponseListener(Object target, int step, Object eventId) {
    this.target = target;
    this.eventId = eventId;
    this.step = step;
  }

  @Override
  public Object execute() {
    ComponentHolder componentHolder = (ComponentHolder) target;
    DeliveryContext event = (DeliveryContext) eventId;
    // For example, step 2 schedules attempt 3.
    int nextAttempt = step + 1;
    ((WorkScheduler) componentHolder.scheduler).schedule(event, nextAttempt, false);
    return null;
  }

  @Override
  public void onResponse(Object obj) {
    BuyerInformationEvent activity = (BuyerInformationEvent) target;
    // A reply that comes after the screen is gone finds its databases closed (onDestroy).
    if (activity.isDestroyed()) {
      return;
    }
    String eventId = (String) this.eventId;
    String response = (String) obj;

    // The layouts are switched before parsing, so the loading view is hidden even when parsing
    // then fails. emptyLayout is the list panel (lay_ada), dataLayout the no-data one (lay_tidak_ada).
    activity.loadLayout.setVisibility(View.GONE);
    activity.dataLayout.setVisibility(View.GONE);
    activity.emptyLayout.setVisibility(View.VISIBLE);

    try {
      JSONObject jsonObject = new JSONObject(response);
      // getBoolean throws JSONException when success is missing, which lands in the catch below.
      if (!jsonObject.getBoolean("success")) {
        activity.showEmptyState();
        return;
      }
      if (!jsonObject.has("data")) {
        activity.showEmptyState();
        return;
      }

      JSONArray jsonArray = jsonObject.getJSONArray("data");
      // The list is cleared before the loop, so a JSONException thrown by any getString on a
      // missing key leaves it partly filled and ends in showEmptyState.
      activity.pendingItems.clear();
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
        ModelQuestion item = new ModelQuestion();
        item.setId(jsonObject1.getString("id"));
        item.setId_detail(jsonObject1.getString("id_detail"));
        item.setId_event(jsonObject1.getString("id_event"));
        item.setType_form(jsonObject1.getString("type_form"));
        item.setQuestion(jsonObject1.getString("question"));
        item.setAnswer(jsonObject1.getString("answer"));
        item.setRequired(jsonObject1.getString("required"));
        item.setFlag_aktif(jsonObject1.getString("flag_aktif"));
        item.setFlag_default(jsonObject1.getString("flag_default"));

        String question_id = jsonObject1.getString("id");
        String detail_id = jsonObject1.getString("id_detail");
        String event_id = jsonObject1.getString("id_event");
        String flag_requared = jsonObject1.getString("required");

        // Looks up the stored answer for this question under the listener's string key; a missing
        // row gets a blank one with a fresh id from ClassLib.ramdon, so every listed question has
        // a row to fill.
        Cursor question = activity.participantDao.queryAddformByParticipantQuestion(eventId, question_id);
        if (question.getCount() <= 0) {
          activity.participantDao.insertAddformAnswer(ClassLib.ramdon(20, "159632478QAZXSWEDCVFRTGBNHYUJMKIOLP", ""), question_id, detail_id, event_id, "", flag_requared, eventId, "");
        }
        question.close();

        activity.pendingItems.add(item);
      }

      // A success reply with an empty data array reaches here with no items.
      if (activity.pendingItems.size() <= 0) {
        activity.showEmptyState();
        return;
      }

      FilterAdapter adapter = new FilterAdapter(activity.getApplicationContext(), activity.pendingItems, eventId, "");
      activity.questionList.setAdapter(adapter);

      // Only step 1 draws attention to the form; any other step just leaves the list shown.
      switch (step) {
        case 1 :
          ClassLib.nestedscrollToViewTop(activity.scrollView, activity.addFormLayout);
          ClassLib.ElementShakke(activity, activity.addFormLayout, "");
          ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.please_answer_all_mandatory_questions), "error");
          return;
      }

    } catch (JSONException e) {
      activity.showEmptyState();
    }
  }
}
