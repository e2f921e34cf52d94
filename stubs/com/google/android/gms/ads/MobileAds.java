// Stand-in for Google's ads library, which no registry reached here serves: there is no service
// to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context, String applicationId) {
	}
}
