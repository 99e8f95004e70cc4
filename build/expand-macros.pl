#!/usr/bin/perl
# aapt2 of Android 10 knows no <macro> (material >= 1.7 uses them): replace every @macro/NAME
# in the res/ dir given with its value and drop the <macro> elements.
use strict; use warnings; use File::Find;
my $dir = shift or die "usage: expand-macros.pl RES_DIR\n";
my (%m, @files);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $dir);
for my $f (@files) {
  open my $h, '<', $f or die "$f: $!"; while (<$h>) { $m{$1} = $2 while /<macro name="([^"]+)">([^<]*)<\/macro>/g } close $h;
}
exit 0 unless %m;
for my $f (@files) {
  local $/; open my $h, '<', $f or die "$f: $!"; my $s = <$h>; close $h; my $o = $s;
  $s =~ s/^[ \t]*<macro name="[^"]+">[^<]*<\/macro>[ \t]*\n//mg;
  for (1 .. 5) { last unless $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"/ge }
  if ($s ne $o) { open $h, '>', $f or die "$f: $!"; print $h $s; close $h }
}
