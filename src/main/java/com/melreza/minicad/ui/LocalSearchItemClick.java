package com.melreza.minicad.ui;

import android.view.View;

import com.a.a.a.a.a_2;
import com.syrerix.adapter.helper.base.listener.b_2;

import java.io.File;

class LocalSearchItemClick extends b_2 {
    final LocalSearchActivity activity;

    LocalSearchItemClick(LocalSearchActivity localSearchActivity) {
        this.activity = localSearchActivity;
    }

    @Override
    public void a(a_2 itemAdapter, View view, int i) {
        // The value from headAdapter.g(i) is cast to File, so anything else held there throws
        // ClassCastException.
        LocalSearchActivity.openFolder(this.activity, (File) this.activity.headAdapter.g(i));
    }
}
