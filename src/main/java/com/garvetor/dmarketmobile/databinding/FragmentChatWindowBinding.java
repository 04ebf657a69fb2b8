/*
 * Turns the fragment_chat_window layout, whose root is a ChatWindowViewImpl, into a typed holder.
 * inflate creates the view and hands it to bind, which casts the root for both rootView and
 * chatWindow, so both name the same object.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.livechatinc.inappchat.ChatWindowViewImpl;

import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class FragmentChatWindowBinding implements ViewBinding {
  private final ChatWindowViewImpl rootView;

  public final ChatWindowViewImpl chatWindow;

  private FragmentChatWindowBinding(ChatWindowViewImpl rootView,
      ChatWindowViewImpl chatWindow) {
    this.rootView = rootView;
    this.chatWindow = chatWindow;
  }

  public static FragmentChatWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_chat_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatWindowBinding bind(View rootView) {
    // A null root is rejected before the cast, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is the chat view, and a root of any other type throws
    // ClassCastException here.
    ChatWindowViewImpl chatWindow = (ChatWindowViewImpl) rootView;

    return new FragmentChatWindowBinding((ChatWindowViewImpl) rootView, chatWindow);
  }

  @Override
  public ChatWindowViewImpl getRoot() {
    return rootView;
  }
}
