/*
 * Requests the search-words list from "words/searchWords" with a POST that takes no parameters,
 * and exposes it as an Observable. The eager singleton builds the Retrofit proxy once in its
 * private constructor. searchWords wraps the call in the inherited applySchedulers, logs each
 * result and passes it through unchanged.
 */
package com.pet.online.loads;

import com.pet.online.bean.WordsSearchWords;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import retrofit2.http.POST;

import rx.Observable;
import rx.functions.Func1;

public class WordsSearchWordsLoad extends ObjectLoader {
    private WordsSearchWordsService service;
    private static WordsSearchWordsLoad instance = new WordsSearchWordsLoad();

    private WordsSearchWordsLoad() {
        service =
            RetrofitServiceManager.getInstance().createService(WordsSearchWordsService.class);
    }

    public static WordsSearchWordsLoad getInstance() {
        return instance;
    }


    public Observable<WordsSearchWords> searchWords() {
        return this.applySchedulers(
            service.searchWords())
            .map(new Func1<WordsSearchWords, WordsSearchWords>() {
                @Override
                public WordsSearchWords call(WordsSearchWords wordsSearchWords) {
                    LogUtil.log("wh", wordsSearchWords.toString());
                    return wordsSearchWords;
                }
            });
    }

    interface WordsSearchWordsService {
        @POST("words/searchWords")
        Observable<WordsSearchWords> searchWords();
    }
}
