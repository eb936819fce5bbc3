/* Stand-in for the channel SDK (see README): the plug-in only names this type. */
package com.bzsuper.sdk;

public class PayResult {
}
