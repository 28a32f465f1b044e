/*
 * Turns the search reply for SearchHome into a list of result rows with section headers and shows
 * it, or shows an error state. A failed request switches the screen to an offline message; any
 * other outcome hides the progress bar first. A reply with success true and a data array becomes
 * ModelSearchHome rows appended to searchHome.searchList, and a MultiTypeAdapter of type 4 is set
 * on the recycler view. A false flag, a missing data array, an empty list or malformed JSON each
 * call showNotFound.
 */
package app.callbacks;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import app.adapter.SearchHomeItem;
import app.adapters.MultiTypeAdapter;

import com.android.volley.VolleyError;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSearchHome;
import id.obtalor.android.app.ui.SearchHome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchHomeListener implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final SearchHome searchHome;


    public SearchHomeListener(SearchHome home) {
        searchHome = home;
    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        // Only the offline image and the message layout stay visible, holding the no-internet
        // title and body.
        searchHome.binding.progressBar.setVisibility(GONE);
        searchHome.binding.emptyLayout.setVisibility(GONE);
        searchHome.binding.offlineImage.setVisibility(VISIBLE);
        searchHome.binding.filterLayout.setVisibility(GONE);
        searchHome.binding.resultHeader.setVisibility(GONE);
        searchHome.binding.contentLayout.setVisibility(GONE);
        searchHome.binding.layoutMessage.setVisibility(VISIBLE);
        searchHome.binding.tvMessageTitle.setText(R.string.no_internet_connection);
        searchHome.binding.tvMessageBody.setText(R.string.please_check_you_internet_connection_and_try_again);
    }

    @Override
    public final void onResponse(String s) {
        // hide loading
        searchHome.binding.progressBar.setVisibility(GONE);
        JSONObject obj = null;
        try {
            obj = new JSONObject(s);
            if (obj.getBoolean("success")) {
                if (obj.has("data")) {
                    JSONArray activityArray = obj.getJSONArray("data");
                    JSONObject activityObject = null;
                    // Starts empty, so the first row gets a header unless its own type_title is
                    // empty.
                    String last_stags = "";
                    // now looping through all the elements of the json array
                    for (int i = 0; i < activityArray.length(); i++) {
                        // getting the json object at that index inside the array
                        activityObject = activityArray.getJSONObject(i);
                        final ModelSearchHome model = new ModelSearchHome();
                        model.setId(activityObject.getString("id"));
                        model.setTitle(activityObject.getString("title"));
                        model.setRegency(activityObject.getString("regency"));
                        model.setCurrency(activityObject.getString("currency"));
                        model.setPrice(activityObject.getString("price"));
                        model.setDate_event(activityObject.getString("date_event"));
                        model.setStype(activityObject.getString("stype"));
                        model.setType(activityObject.getString("type"));
                        model.setType_title(activityObject.getString("type_title"));
                        model.setImg(activityObject.getString("img"));
                        String stags = model.getType_title();
                        String type = model.getType();

                        ModelSearchHome modit = new SearchHomeItem();
                        // add a section header whenever the type title changes
                        if(!last_stags.equals(stags)){
                            if(type.equals("expen")){
                                modit.setType_title(searchHome.getString(R.string.recommended_attractions));
                            }
                            else if(type.equals("event")){
                                modit.setType_title(searchHome.getString(R.string.events));
                            }
                            searchHome.searchList.add(modit);
                        }

                        // searchList is appended to and never cleared here, so rows from an
                        // earlier reply stay in front unless SearchHome clears the list. A
                        // JSONException midway keeps the rows added so far.
                        searchHome.searchList.add(model);
                        last_stags = stags;
                    }

                    // creating adapter object and setting it to recyclerview
                    if (searchHome.searchList.size() > 0) {
                        // The application context, not the activity, is passed to the adapter.
                        MultiTypeAdapter adapter = new MultiTypeAdapter(searchHome.getApplicationContext(), searchHome.searchList, 4);
                        searchHome.binding.recyclerView.setAdapter(adapter);
                    } else {
                        searchHome.showNotFound();
                    }
                } else {
                    searchHome.showNotFound();
                }

            } else {
                searchHome.showNotFound();
            }
        } catch (JSONException e) {
            searchHome.showNotFound();
        }
    }
}
