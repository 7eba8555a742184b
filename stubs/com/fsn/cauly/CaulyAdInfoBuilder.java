// Stand-in for the Cauly ad SDK, which is not to be had here: builds the banner's settings, which no ad server reads.
package com.fsn.cauly;

public class CaulyAdInfoBuilder {
	public CaulyAdInfoBuilder(String appCode) {
	}

	public CaulyAdInfoBuilder effect(String effect) {
		return this;
	}

	public CaulyAdInfoBuilder bannerHeight(String bannerHeight) {
		return this;
	}

	public CaulyAdInfo build() {
		return new CaulyAdInfo();
	}
}
