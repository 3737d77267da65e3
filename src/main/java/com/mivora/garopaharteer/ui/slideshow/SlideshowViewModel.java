/*
 * Holds the slideshow heading as LiveData, set to a fixed string on construction and exposed
 * read-only through getText.
 */
package com.mivora.garopaharteer.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SlideshowViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("History");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
