package com.prilavio.micromind;

// Only serves as a constructor parameter type of ActionToMarkdownFragmentDirections.
class EmptyHolder {
}
