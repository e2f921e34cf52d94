// Stand-in for Google's ads library, which no registry reached here serves: a request carries
// nothing, as no network is asked.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
