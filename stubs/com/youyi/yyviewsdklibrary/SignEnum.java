// Stands in for the view SDK's SignEnum: the signature keys that YYSDK.isRightSign checks against.
package com.youyi.yyviewsdklibrary;

public enum SignEnum {
    alvenor
}
