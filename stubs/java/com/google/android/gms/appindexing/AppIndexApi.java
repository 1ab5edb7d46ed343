// Stand-in for App Indexing's AppIndexApi (Play Services, not served here): starts and ends the
// indexing of an action.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public interface AppIndexApi {

    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}
