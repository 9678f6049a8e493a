/*
 * Binds the version TextView into StartActivity. The constructor fails if R.id.version is missing
 * under the source view. unbind nulls the field and the target, and throws if it is called a
 * second time.
 */
package com.melreza.minicad;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oda_cad2.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
    protected T target;

    public StartActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.version = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.version = null;

        this.target = null;
    }
}
