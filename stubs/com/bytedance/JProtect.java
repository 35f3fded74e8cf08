// Stand-in for the code protector's class annotation; it marks a class and does nothing here.
package com.bytedance;

public @interface JProtect {
}
