/*
 * Gson type token for List<Category>, keeping the element type a plain class literal would lose.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.pojo.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OneMoneyCategoryListType extends TypeToken<List<Category>> {
  final OneMoneyActivity activity;

  OneMoneyCategoryListType(OneMoneyActivity activity) {
    this.activity = activity;
  }
}
