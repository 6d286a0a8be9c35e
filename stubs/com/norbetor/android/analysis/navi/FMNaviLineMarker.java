package com.norbetor.android.analysis.navi;

// Stand-in for the indoor map SDK's navigation line (com.norbetor.android.analysis.navi): only its
// nested Across type is used (FMLineMarker keeps a list of them); there is no route analysis here.

public class FMNaviLineMarker {

    public static class Across {
    }
}
