// Stand-in for Fragmentation's SupportFragment: a fragment a SupportActivity shows.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
