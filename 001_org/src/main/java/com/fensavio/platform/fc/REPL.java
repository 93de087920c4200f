/*
 * Declares an empty package-private class with no members.
 */
package com.fensavio.platform.fc;

class REPL {
}
