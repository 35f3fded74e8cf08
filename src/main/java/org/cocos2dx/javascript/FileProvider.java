/*
 * Adds nothing to the support library FileProvider and inherits all its behavior.
 */
package org.cocos2dx.javascript;

public class FileProvider extends android.support.v4.content.FileProvider {
}
