// Stand-in for the Cauly ad SDK, which is not to be had here: what a banner is to show. No ad is ever shown.
package com.fsn.cauly;

public class CaulyAdInfo {
}
