package com.amap.api.services.help;

// Stand-in for the AMap search SDK's InputtipsQuery (com.amap.api.services.help): the typed keyword;
// the city only ranks results in the real service and the place list is all one city.

public class InputtipsQuery {
    final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }
}
