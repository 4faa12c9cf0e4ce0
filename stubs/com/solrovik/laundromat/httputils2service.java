// Stand-in for the HTTP library's service module, which the app's classes name only as a field type.
package com.solrovik.laundromat;

public class httputils2service {
}
