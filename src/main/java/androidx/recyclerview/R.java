package androidx.recyclerview;

public final class R {

    private R() {}

    public static final class attr {

        /** API will provide a Fast Scroller. */
        public static int fastScrollEnabled = 2130969093;

        /** Thumb drawable to be used for horizontal fast scrolling  */
        public static int fastScrollHorizontalThumbDrawable = 2130969094;

        /** Track drawable to be used for horizontal fast scrolling  */
        public static int fastScrollHorizontalTrackDrawable = 2130969095;

        /** Thumb drawable to be used for vertical fast scrolling  */
        public static int fastScrollVerticalThumbDrawable = 2130969096;

        /** Track drawable to be used for vertical fast scrolling  */
        public static int fastScrollVerticalTrackDrawable = 2130969097;

        /**
         * The name of the layout manager implementation to instantiate and use.
         */
        public static int layoutManager = 2130969254;

        public static int recyclerViewStyle = 2130969624;

        public static int reverseLayout = 2130969630;

        public static int spanCount = 2130969704;

        public static int stackFromEnd = 2130969719;

        private attr() {}
    }

    public static final class dimen {

        /* Height and width of the fast scroller */
        public static int fastscroll_default_thickness = 2131166093;

        /**
         * Margins for both horizontal and vertical scroll bars in the RecyclerView.
         */
        public static int fastscroll_margin = 2131166094;

        /**
         * Minimum scrollable extent of either the horizontal or vertical scrollbar.
         */
        public static int fastscroll_minimum_range = 2131166095;

        /**
         * The maximum distance of moving per frame when the item is swiped or dragged.
         */
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131166103;

        /**
         * The maximum escape velocity for the item.
         */
        public static int item_touch_helper_swipe_escape_max_velocity = 2131166104;

        /**
         * The minimum escape velocity for the item.
         */
        public static int item_touch_helper_swipe_escape_velocity = 2131166105;

        private dimen() {}
    }

    public static final class id {

        /** Default static id that can be applied to views that need to keep the previous
         * elevation during dragging. */
        public static int item_touch_helper_previous_elevation = 2131362114;

        private id() {}
    }

    public static final class styleable {

        private styleable() {}

        public static int RecyclerView_android_clipToPadding = 1;

        public static int RecyclerView_android_descendantFocusability = 2;

        public static int RecyclerView_android_orientation = 0;

        public static int RecyclerView_fastScrollEnabled = 3;

        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static int RecyclerView_layoutManager = 8;

        public static int RecyclerView_reverseLayout = 9;

        public static int RecyclerView_spanCount = 10;

        public static int RecyclerView_stackFromEnd = 11;

        /**
         * Attributes that can be used with a RecyclerView.
         * <p>Includes the following android attributes:
         * <ul>
         *     <li>{@link android.R.attr#orientation}</li>
         *     <li>{@link android.R.attr#clipToPadding}</li>
         *     <li>{@link android.R.attr#descendantFocusability}</li>
         * </ul>
         *
         * @see #RecyclerView_android_orientation
         * @see #RecyclerView_android_clipToPadding
         * @see #RecyclerView_android_descendantFocusability
         * @see #RecyclerView_layoutManager
         * @see #RecyclerView_spanCount
         * @see #RecyclerView_reverseLayout
         * @see #RecyclerView_stackFromEnd
         * @see #RecyclerView_fastScrollEnabled
         * @see #RecyclerView_fastScrollHorizontalThumbDrawable
         * @see #RecyclerView_fastScrollHorizontalTrackDrawable
         * @see #RecyclerView_fastScrollVerticalThumbDrawable
         * @see #RecyclerView_fastScrollVerticalTrackDrawable
         */
        public static int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969254, 2130969630, 2130969704, 2130969719};
    }
}
