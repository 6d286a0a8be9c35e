package com.amap.api.services.core;

// Stand-in for the AMap search SDK's SuggestionCity (com.amap.api.services.core): a city suggested for
// a search; the place list covers one city, so none is ever suggested.

public class SuggestionCity {
}
