package com.melreza.minicad.ui;

/**
 * Both methods are empty, so the response and any failure are ignored.
 */
class NoopRequestCallback implements e.d_2<c.ax> {
    final DwgActivity activity;

    NoopRequestCallback(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<c.ax> call, e.u<c.ax> response) {

    }

    @Override
    public void a(e.b_2<c.ax> call, Throwable t) {

    }
}
