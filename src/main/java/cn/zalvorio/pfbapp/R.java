package cn.zalvorio.pfbapp;

public final class R {
}
