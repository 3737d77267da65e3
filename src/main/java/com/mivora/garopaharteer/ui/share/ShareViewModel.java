/*
 * Holds the share screen's heading as LiveData, given a fixed string when created and returned
 * read-only from getText.
 */
package com.mivora.garopaharteer.ui.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ShareViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("History");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
