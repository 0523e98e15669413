import b.a.Drawable;
import b.a.Layout;
import b.a.Strings;
import java.lang.reflect.Field;

/**
 * Prints one line for each id given on the command line: the id, its kind and the name of the
 * field that holds it, or "no resource" when no field does. The class is picked by the id's range,
 * read from that class's first and last constant.
 */
public class Lookup {
    public static void main(String[] args) throws IllegalAccessException {
        for (String arg : args) {
            int id = Integer.parseInt(arg);
            System.out.println(id + " " + describe(id));
        }
    }

    private static String describe(int id) throws IllegalAccessException {
        if (id >= Drawable.abc_ab_share_pack_mtrl_alpha && id <= Drawable.tooltip_frame_light) {
            return find(Drawable.class, "drawable", id);
        }
        if (id >= Layout.abc_action_bar_title_item
                && id <= Layout.support_simple_spinner_dropdown_item) {
            return find(Layout.class, "layout", id);
        }
        if (id >= Strings.abc_action_bar_home_description
                && id <= Strings.status_bar_notification_info_overflow) {
            return find(Strings.class, "string", id);
        }
        return "no resource";
    }

    private static String find(Class<?> type, String kind, int id) throws IllegalAccessException {
        for (Field field : type.getFields()) {
            if (field.getInt(null) == id) {
                return kind + " " + field.getName();
            }
        }
        return "no resource";
    }
}
