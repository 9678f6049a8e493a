/*
 * When ListLoader asks for a page, requests that page of search results for the signed-in user,
 * using the page size from refreshHelper; SearchResultCallback reports the outcome back.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.utils.ListLoader;

class SearchPageListener implements ListLoader.PageLoadListener {

    final SearchActivity activity;

    SearchPageListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageRequested(int page) {
        // With no user account no request is sent, so refreshHelper receives neither data nor a
        // failure for that page.
        if (activity.userAccount != null) {
            ApiClient.getInstance().searchDrawings(
                    page, activity.refreshHelper.getPageSize(), activity.userAccount.getUserId()
            ).enqueue(new SearchResultCallback(this));
        }
    }
}
