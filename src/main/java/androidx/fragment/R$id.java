/*
 * Holds three fixed integer identifiers as compile-time constants, each referenced by name.
 */
package androidx.fragment;

public final class R$id
{
  public static final int fragment_container_view_tag = 2131296471;
  public static final int special_effects_controller_view_tag = 2131296582;
  public static final int visible_removing_fragment_view_tag = 2131296663;
}
