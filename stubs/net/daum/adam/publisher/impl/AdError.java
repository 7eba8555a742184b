// Stand-in for the AdAm ad SDK, which is not to be had here: why a banner got no ad.
package net.daum.adam.publisher.impl;

public enum AdError {
	NO_AD
}
