/*
 * Extends d.p.k with a method returning an OnBackPressedDispatcher.
 */
package d.a;

import androidx.activity.OnBackPressedDispatcher;

import d.p.k;

public interface e_2 extends k {
    OnBackPressedDispatcher k();
}
