package com.prilavio.micromind;

// Marker type that only distinguishes the navigation directions constructors.
class NavArgsTag {
}
