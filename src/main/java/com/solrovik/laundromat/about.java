package com.solrovik.laundromat;

// The app's About activity module, which the classes name only as a field type.
public class about {
}
